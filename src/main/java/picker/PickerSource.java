package picker;

import java.util.List;

/** Data of a two-column picker: the first column's items and, per first-column index, the second's. */
public interface PickerSource {
    List provinceList();

    /**
     * index is a position in provinceList(); the returned list fills the second column.
     */
    List lettersFor(int index);
}
