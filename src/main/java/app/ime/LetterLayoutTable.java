package app.ime;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The 26-key letter layout as a grid: three rows, each shifted right by its indent (in key widths),
 * so a key's centre is at (indent + column, row). Typo correction reads the keys next to a letter
 * and measures touch offsets between key centres.
 */
public final class LetterLayoutTable {
    public static final List<KeyRow> rows = Arrays.asList(
            new KeyRow("qwertyuiop", 0.0),
            new KeyRow("asdfghjkl", 0.5),
            new KeyRow("zxcvbnm", 1.5));

    /** Keys whose centres lie closer than this (in key widths) are neighbours: beside it, or above and below it. */
    private static final double NEIGHBOUR_DISTANCE = 1.5;

    private LetterLayoutTable() {
    }

    /** The row and column of the letter's key, or null for a character off the layout. */
    public static Position find(char letter) {
        char lower = Character.toLowerCase(letter);
        for (int row = 0; row < rows.size(); row++) {
            int column = rows.get(row).letters.indexOf(lower);
            if (column >= 0) {
                return new Position(row, column);
            }
        }
        return null;
    }

    /** The centre of the letter's key as (x, y) in key widths; the letter must be on the layout. */
    public static o3.i_2<Double, Double> position(char letter) {
        Position key = find(letter);
        if (key == null) {
            throw new IllegalArgumentException("Not a layout letter: " + letter);
        }
        return new o3.i_2<>(key.indentCost(), (double) key.row);
    }

    /** The letters on the keys around this one, in layout order; none for a character off the layout. */
    public static Set<Character> neighbours(char letter) {
        Set<Character> result = new LinkedHashSet<>();
        Position key = find(letter);
        if (key == null) {
            return result;
        }
        double x = key.indentCost();
        for (int row = 0; row < rows.size(); row++) {
            String letters = rows.get(row).letters;
            for (int column = 0; column < letters.length(); column++) {
                if (row == key.row && column == key.column) {
                    continue;
                }
                double dx = rows.get(row).indentKeys + column - x;
                double dy = row - key.row;
                if (Math.sqrt(dx * dx + dy * dy) < NEIGHBOUR_DISTANCE) {
                    result.add(letters.charAt(column));
                }
            }
        }
        return result;
    }
}
