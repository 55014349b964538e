/*
 * Maps one digit to its drawable resource id.
 */
package unnamed;

import com.obrifen.server.ctsdeceit.R;

/**
 * 连对数字图片：0-9 各一张
 */
public class DigitResources {

    private static final int[] DIGITS = {R.drawable.digit_0, R.drawable.digit_1, R.drawable.digit_2,
            R.drawable.digit_3, R.drawable.digit_4, R.drawable.digit_5, R.drawable.digit_6,
            R.drawable.digit_7, R.drawable.digit_8, R.drawable.digit_9};

    /**
     * Only 0 to 9 are valid; 12 or -1 throws ArrayIndexOutOfBoundsException, so multi-digit
     * numbers must be split into digits first.
     */
    public static int getDigitRes(int digit) {
        return DIGITS[digit];
    }
}
