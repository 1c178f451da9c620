package unnamed;

import java.util.ArrayList;

/**
 * One layout run over an AxisRun; instanceCount counts every run created across all instances.
 */
public class WidgetRun {
    public static int instanceCount;
    public boolean resolved;
    public AxisRun widget = null;
    public ArrayList<AxisRun> dependents = new ArrayList<>();

    public void addDependent(AxisRun widget) {
        this.dependents.add(widget);
    }

    public WidgetRun(AxisRun widget, int emptyRun) {
        instanceCount++;
        this.widget = widget;
    }

    /**
     * Returns 0 unless the widget runs along the requested orientation (0 horizontal, otherwise
     * vertical).
     */
    public long computeOffset(LayoutContainer constraintWidgetContainer, int orientation) {
        long offset = 0;

        if (this.widget instanceof ChainedRun) {
            ChainedRun chainRun = (ChainedRun) this.widget;
            if (chainRun.orientation != orientation) {
                return 0;
            }
        } else if (orientation == 0) {
            if (!(this.widget instanceof HorizontalAxisRun)) {
                return 0;
            }
        } else if (!(this.widget instanceof VerticalAxisRun)) {
            return 0;
        }

        RunNode parentStart = ((orientation == 0) ? constraintWidgetContainer.horizontalRun : constraintWidgetContainer.verticalRun).start;
        RunNode parentEnd = ((orientation == 0) ? constraintWidgetContainer.horizontalRun : constraintWidgetContainer.verticalRun).end;

        // startToEnd checks the widget end against the parent end, despite its name.
        boolean startToStart = this.widget.start.targets.contains(parentStart);
        boolean startToEnd = this.widget.end.targets.contains(parentEnd);
        long left = this.widget.getWrapDimension();

        // Constrained on both sides: size the span so each side's distance fits its share of the
        // bias.
        if (startToStart && startToEnd) {
            long startSize = findMaxPosition(this.widget.start, 0);
            long endSize = findMinPosition(this.widget.end, 0);
            long distPos = startSize - left;
            if (distPos >= -this.widget.end.margin) {
                distPos += this.widget.end.margin;
            }
            long distNeg = -endSize - left - this.widget.start.margin;
            if (distNeg >= this.widget.start.margin) {
                distNeg -= this.widget.start.margin;
            }
            float biasPercent = this.widget.constraintWidget.getBiasPercent(orientation);
            // Size needed so that both sides fit when split by the bias
            float push;
            // With zero or negative bias push stays at offset (0), so the span reduces to the wrap
            // size plus margins.
            if (biasPercent > 0.0f) {
                // Example: distNeg 30, distPos 10, bias 0.5 gives push 30/0.5 + 10/0.5 = 80.
                push = (long) (distNeg / biasPercent + distPos / (1.0f - biasPercent));
            } else {
                push = offset;
            }
            // Each bias share is rounded to the nearest whole unit before adding the wrap size.
            long x1 = (long) (push * biasPercent + 0.5f) + left + (long) (push * (1.0f - biasPercent) + 0.5f);
            offset = this.widget.start.margin + x1 - this.widget.end.margin;
        } else if (startToStart) {
            // Start-only: the larger of the furthest dependent reach and start margin plus wrap
            // size.
            return Math.max(findMaxPosition(this.widget.start, this.widget.start.margin), this.widget.start.margin + left);
        } else if (startToEnd) {
            return Math.max(-findMinPosition(this.widget.end, this.widget.end.margin), -this.widget.end.margin + left);
        } else {
            // Unconstrained: start margin plus wrap size minus end margin.
            offset = (this.widget.start.margin + this.widget.getWrapDimension()) - this.widget.end.margin;
        }

        return offset;
    }

    /**
     * Walks dependencies from an anchor, returning the smallest position reached; helper runs stop
     * the walk.
     */
    public final long findMinPosition(RunNode anchor, long startingOffset) {
        AxisRun container = anchor.run;
        if (container instanceof HelperRun) {
            return startingOffset;
        }
        int dependentsCount = anchor.dependencies.size();
        long distance = startingOffset;
        for (int i = 0; i < dependentsCount; ++i) {
            RunDependency current = anchor.dependencies.get(i);
            if (current instanceof RunNode) {
                RunNode next = (RunNode) current;
                // Skips nodes in the same run, so a run never recurses into itself through its own
                // anchors.
                if (next.run != container) {
                    distance = Math.min(distance, findMinPosition(next, next.margin + startingOffset));
                }
            }
        }
        // Reaching a run's end steps back over its wrap size to its start, so the chain continues
        // across the run.
        if (anchor == container.end) {
            long basePosition = startingOffset - container.getWrapDimension();
            distance = Math.min(distance, findMinPosition(container.start, basePosition));
            distance = Math.min(distance, basePosition - container.start.margin);
        }
        return distance;
    }

    /**
     * Mirror of findMinPosition: returns the largest position, stepping forward from a start
     * anchor over the wrap size.
     */
    public final long findMaxPosition(RunNode anchor, long startingOffset) {
        AxisRun container = anchor.run;
        if (container instanceof HelperRun) {
            return startingOffset;
        }
        int dependentsCount = anchor.dependencies.size();
        long distance = startingOffset;
        for (int i = 0; i < dependentsCount; ++i) {
            RunDependency dependent = anchor.dependencies.get(i);
            if (dependent instanceof RunNode) {
                RunNode side = (RunNode) dependent;
                if (side.run != container) {
                    distance = Math.max(distance, findMaxPosition(side, side.margin + startingOffset));
                }
            }
        }
        if (anchor == container.start) {
            long basePosition = startingOffset + container.getWrapDimension();
            distance = Math.max(distance, findMaxPosition(container.end, basePosition));
            distance = Math.max(distance, basePosition - container.end.margin);
        }
        return distance;
    }
}
