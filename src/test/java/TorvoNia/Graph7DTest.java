/*
 * Runs every shared GraphWindowTest job on the seven-dimensional window and its example.
 */
package TorvoNia;

class Graph7DTest extends GraphWindowTest {
    Graph7DTest() {
        super(7);
    }
}
