/*
 * Tree node whose default constructor allocates a 256-slot child array and starts count and depth
 * at 0.
 */
package util.text;

public final class Node {

    public int count;
    public int depth;
    public Object children;

    public Node() {
        this.children = new Node[256];
        this.count = 0;
        this.depth = 0;
    }

    // Leaves the child table unset.
    public Node(int i) {
    }
}
