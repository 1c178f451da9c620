package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds child nodes in an array that grows as needed; only the first childCount slots are valid.
 */
public class ChildContainer extends LayoutNode implements NodeHolder {
    public LayoutNode[] children = new LayoutNode[4];
    public int childCount = 0;

    @Override
    public void update(NodeContainer container) {
    }

    @Override
    public void clear() {
        this.childCount = 0;
        Arrays.fill(this.children, null);
    }

    @Override
    public void addChild(LayoutNode child) {
        // Null children and the container itself are ignored, so a node can never hold itself.
        if (child != this && child != null) {
            int i = this.childCount + 1;
            LayoutNode[] current = this.children;
            // Capacity doubles when full, for example 4 slots become 8 when the fifth child is
            // added.
            if (i > current.length) {
                this.children = Arrays.copyOf(current, current.length * 2);
            }
            LayoutNode[] grown = this.children;
            int i2 = this.childCount;
            grown[i2] = child;
            this.childCount = i2 + 1;
        }
    }

    /**
     * Every child is added to the group before any child is collected, so collect sees the full
     * group.
     */
    public void dispatchToChildren(ArrayList<NodeGroup> list, int i, NodeGroup group) {
        int i2 = 0;
        for (int i3 = 0; i3 < this.childCount; i3++) {
            group.add(this.children[i3]);
        }
        while (i2 < this.childCount) {
            NodeGrouping.collect(this.children[i2], i, list, group);
            i2++;
        }
    }

    /**
     * Mode 0 returns the first horizontalMarker that is not -1, and mode 1 returns the first
     * verticalMarker that is not -1; any other mode, or no marker set, returns -1.
     */
    public int findFirstMarker(int i) {
        int i2 = 0;
        while (i2 < this.childCount) {
            LayoutNode child = this.children[i2];
            if (i != 0 || child.horizontalMarker == -1) {
                if (i == 1 && child.verticalMarker != -1) {
                    return child.verticalMarker;
                }
                i2++;
            } else {
                return child.horizontalMarker;
            }
        }
        return -1;
    }
}
