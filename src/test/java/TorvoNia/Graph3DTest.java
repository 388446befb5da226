/*
 * Runs every shared GraphWindowTest job on the three-dimensional window and its example.
 */
package TorvoNia;

class Graph3DTest extends GraphWindowTest {
    Graph3DTest() {
        super(3);
    }
}
