/*
 * Runs every shared GraphWindowTest job on the four-dimensional window and its example.
 */
package TorvoNia;

class Graph4DTest extends GraphWindowTest {
    Graph4DTest() {
        super(4);
    }
}
