/*
 * Runs every shared GraphWindowTest job on the eight-dimensional window and its example.
 */
package TorvoNia;

class Graph8DTest extends GraphWindowTest {
    Graph8DTest() {
        super(8);
    }
}
