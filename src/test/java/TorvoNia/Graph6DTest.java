/*
 * Runs every shared GraphWindowTest job on the six-dimensional window and its example.
 */
package TorvoNia;

class Graph6DTest extends GraphWindowTest {
    Graph6DTest() {
        super(6);
    }
}
