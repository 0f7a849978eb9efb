/*
 * Builds an integer range setting owned by a ClickGuiModule. The IntRangeSetting constructor
 * receives the name, the default and the bounds before the owner is stored, and each changed value
 * is turned into text, parsed as an int and written to MenuScreen.padding.
 */
package renviVik;

import javax.crypto.BadPaddingException;

/**
 * An integer setting that copies each new value to MenuScreen.padding as a double.
 */
class ColorSettings$3 extends IntRangeSetting {

    /**
     * The owning ClickGuiModule, assigned once in the constructor.
     */
    final ClickGuiModule colorSettings;

    ColorSettings$3(ClickGuiModule owner, String name, int defaultValue, int minValue, int maxValue) {
        super(name, defaultValue, minValue, maxValue);
        try {
            if(false) {
                throw new BadPaddingException();
            }

            if(8 <= 0) {
                ;
            }
        } catch (BadPaddingException e) {
            BadPaddingException pending = e;
            while(true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        pending = rethrown;
                    }
                }
            }
        }

        "   ".length();
        this.colorSettings = owner;
        " ".length();
    }

    @Override
    protected void onValueChanged(Object oldValue, Object newValue) {
        try {
            if(false) {
                throw new BadPaddingException();
            }

            if(6 <= 0) {
                ;
            }
        } catch (BadPaddingException e) {
            BadPaddingException pending = e;
            while(true) {
                try {
                    throw pending;
                } catch (Throwable thrown) {
                    try {
                        throw thrown;
                    } catch (BadPaddingException rethrown) {
                        pending = rethrown;
                    }
                }
            }
        }

        "   ".length();
        String text = String.valueOf(newValue);
        " ".length();
        // An Integer 4 becomes "4" and then 4.0. Text that is not a plain decimal int, such as
        // "4.0" or "null", throws NumberFormatException before padding is changed.
        double parsed = Integer.parseInt(text);
        " ".length();
        MenuScreen.padding = parsed;
    }
}
