package app.utils;

/**
 * The app's word-capitalising helper behind AppUtils.formatWords: splits the text on the
 * delimiter and capitalises the first letter of each word, joining them back with the same
 * delimiter.
 */
public final class WordCapitalizer {
    private WordCapitalizer() {
    }

    public static String capitalizeWords(String text, String delimiter) {
        StringBuilder out = new StringBuilder();
        String[] words = String.valueOf(text).split(java.util.regex.Pattern.quote(delimiter), -1);
        for (int i = 0; i < words.length; i++) {
            if (i > 0) {
                out.append(delimiter);
            }
            String word = words[i];
            out.append(word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return out.toString();
    }
}
