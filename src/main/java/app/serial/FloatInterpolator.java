/*
 * Offers a linear mapping helper and a font provider that loads each request through FontLoader
 * with the shared FontCallback.
 */
package app.serial;

import fonts.FontCallback;

public final class FloatInterpolator implements listeners.ServiceModule.Provider, fonts.FontProvider {
    /**
     * end acts as a multiplier: interpolate(3, 1, 2, 5) gives (3 - 1) * 2 + 5 = 9.
     */
    public static float interpolate(float f, float start, float end, float offset) {
        return (f - start) * end + offset;
    }

    @Override
    public fonts.FontResult create(fonts.FontRequestInput input) {
        return fonts.FontLoader.load(input, FontCallback.instance);
    }

    @Override
    public void invoke(Object o) {
        ((ChangeEatingGroupAction) o).getClass();
    }
}
