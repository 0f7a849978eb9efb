package renviVik;

import java.util.Random;

final class GaussianDoubleSetting extends Setting
{
    GaussianDoubleSetting() {
    }
    
    public void setValue(final Double value) {
    }
    
    public Double gaussianValue() {
        // Standard normal values: mean 0, standard deviation 1, often negative.
        return new Random().nextGaussian();
    }
    
    @Override
    public Object getValue() {
        return this.gaussianValue();
    }
    
    @Override
    public void setValue(final Object o) {
        this.setValue((Double)o);
    }
}
