/*
 * Runs every shared GraphWindowTest job on the five-dimensional window and its example.
 */
package TorvoNia;

class Graph5DTest extends GraphWindowTest {
    Graph5DTest() {
        super(5);
    }
}
