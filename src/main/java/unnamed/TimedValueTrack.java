/*
 * Holds a labelled track of up to ten int times and float values, with count saying how many are
 * in use, plus a CurveFit that evaluate samples.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.text.DecimalFormat;

public abstract class TimedValueTrack {

    public String label;
    public int count;
    public int[] times = new int[10];
    public float[] values = new float[10];
    public CurveFit curve;

    /**
     * Returns the curve's first component at v, so curve must be set first.
     */
    public float evaluate(float v){
        return (float) curve.getPos(v,0);
    }

    @Override
    public String toString() {
        String s = label;
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++){
            s+= "[" + times[i] + " , "+df.format( values[i])+"] ";
        }
        return s;
    }

}
