/*
 * Runs every shared GraphWindowTest job on the nine-dimensional window and its example.
 */
package TorvoNia;

class Graph9DTest extends GraphWindowTest {
    Graph9DTest() {
        super(9);
    }
}
