/*
 * Serves a picker with 31 one-character region names and, for a chosen name, the letters offered
 * with it. provinceList copies the provinces array into a new ArrayList, and lettersFor indexes
 * into that copy. lettersFor switches on the chosen name to build a fresh letter list from a
 * lettered range plus per-name removals and additions. The other overrides return fixed answers:
 * isEnabled false, supportsLetters true, and emptyList a new empty list for any arguments.
 */
package plate;

import app.util.ViewInflater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import picker.ReplyDefaults;
import picker.PickerSource;

public final class PlateLetters implements ReplyDefaults, PickerSource {
    /**
     * Index order is significant: lettersFor receives a position in this array through
     * provinceList, so reordering it changes which letters each position yields.
     */
    public static final String[] provinces = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新"};

    @Override
    public List lettersFor(int i) {
        // A new list per call, so callers can change the result without affecting later calls.
        List arrayList = new ArrayList();
        // -1 maps to the first entry; any other index outside 0 to 30 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        if (i == -1) {
            i = 0;
        }
        // Builds a whole new copy of provinces just to read one entry.
        String cityStr = (String) provinceList().get(i);
        // Each entry of provinces has a case below, so the default is taken only for a name added
        // to the array without a matching case.
        switch (cityStr) {
            case "京":
                // Each loop starts at 'A' and takes its next value from ViewInflater.addAndStep,
                // which is also handed the list. Bounds are inclusive, so 'A' to 'M' spans 13
                // letters before the adjustments that follow.
                for (char letter = 'A'; letter <= 'M'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                // List.remove(Object) drops the first equal string and returns false without error
                // when none matches, so these removals only take effect on one-letter strings the
                // loop left behind.
                arrayList.remove("I");
                // Appended after the loop, so "Y" ends up last rather than in alphabetical
                // position.
                arrayList.add("Y");
                break;
            // The two names share one branch and the same 'A' to 'H' range of 8 letters, with no
            // adjustments.
            case "津":
            case "青":
                for (char letter = 'A'; letter <= 'H'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                break;
            case "冀":
                // Same 'A' to 'H' start as the shared branch above, followed by four letters
                // appended after the range in the order shown.
                for (char letter = 'A'; letter <= 'H'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.add("J");
                arrayList.add("R");
                arrayList.add("S");
                arrayList.add("T");
                break;
            case "晋":
                for (char letter = 'A'; letter <= 'M'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("G");
                arrayList.remove("I");
                break;
            case "苏":
                for (char letter = 'A'; letter <= 'N'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                break;
            case "浙":
                for (char letter = 'A'; letter <= 'L'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                break;
            case "皖":
            case "鄂":
                for (char letter = 'A'; letter <= 'S'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                break;
            case "蒙":
            case "赣":
                for (char letter = 'A'; letter <= 'M'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                break;
            case "陕":
                for (char letter = 'A'; letter <= 'K'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.add("V");
                break;
            case "吉":
            case "闽":
                for (char letter = 'A'; letter <= 'K'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                break;
            case "辽":
            case "甘":
                for (char letter = 'A'; letter <= 'P'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                break;
            case "沪":
                for (char letter = 'A'; letter <= 'D'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.add("R");
                break;
            case "湘":
                for (char letter = 'A'; letter <= 'N'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                arrayList.add("U");
                break;
            case "云":
                // Added before the loop, so this entry sits at index 0 ahead of everything the
                // loop contributes, and it is a range label rather than a single letter.
                arrayList.add("A-V");
                for (char letter = 'A'; letter <= 'S'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("B");
                arrayList.remove("I");
                arrayList.remove("O");
                break;
            case "粤":
                // The full 'A' to 'Z' range, 26 steps, narrowed only by the two removals after it.
                for (char letter = 'A'; letter <= 'Z'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                break;
            case "桂":
                for (char letter = 'A'; letter <= 'P'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                arrayList.add("R");
                break;
            case "琼":
            case "宁":
                for (char letter = 'A'; letter <= 'E'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                break;
            case "渝":
                for (char letter = 'A'; letter <= 'D'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("D");
                arrayList.remove("E");
                break;
            case "川":
                for (char letter = 'A'; letter <= 'Z'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("G");
                arrayList.remove("I");
                arrayList.remove("O");
                break;
            case "贵":
            case "藏":
                for (char letter = 'A'; letter <= 'J'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                break;
            case "鲁":
                for (char letter = 'A'; letter <= 'V'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                arrayList.add("Y");
                break;
            case "豫":
                for (char letter = 'A'; letter <= 'U'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                break;
            case "黑":
            case "新":
                for (char letter = 'A'; letter <= 'R'; letter = (char) ViewInflater.addAndStep(letter, arrayList, letter, 1)) {
                }
                arrayList.remove("I");
                arrayList.remove("O");
                break;
            default:
                // Returns the empty list directly; every named case breaks and returns its filled
                // list below.
                return arrayList;
        }
        return arrayList;
    }

    @Override
    public List provinceList() {
        // Copies the array on each call, so changes a caller makes to the returned list never
        // reach provinces.
        List arrayList = new ArrayList();
        Collections.addAll(arrayList, provinces);
        return arrayList;
    }

    @Override
    public boolean isEnabled() {
        // A fixed answer that does not depend on any state of this object.
        return false;
    }

    @Override
    public List emptyList(int i, int i2) {
        // The two arguments are ignored; each call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public boolean supportsLetters() {
        return true;
    }
}
