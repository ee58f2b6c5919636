// Stand-in for ColorGenerator of TextDrawable (package com.amulyakhare.textdrawable), which
// the registry does not serve: MATERIAL picks a random colour from a set of Material Design 500
// shades that carry white text well.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF0288D1, 0xFF0097A7, 0xFF009688, 0xFF43A047, 0xFFEF6C00, 0xFFFF5722,
            0xFF795548, 0xFF757575, 0xFF607D8B
    });

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
