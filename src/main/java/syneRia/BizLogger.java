package syneRia;

import multitype.MultiTypeAdapter;

/** Item-click listener of a list popup (set as the list adapter's bizLogger). */
public abstract class BizLogger implements MultiTypeAdapter.OnItemClickListener {
}
