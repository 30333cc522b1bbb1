package widget

import android.content.Context
import android.os.Build
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.model2.AddressEntity
import app.model2.CityEntity
import app.model2.ProvinceEntity

/** Three linked wheels: provinces, the cities of the chosen province, the districts of the chosen city. */
class WheelLayout(context: Context) : LinearLayout(context) {
    val firstWheelView = WheelView(context)
    val secondWheelView = WheelView(context)
    val thirdWheelView = WheelView(context)
    private var provinces: List<ProvinceEntity> = emptyList()

    init {
        orientation = HORIZONTAL
        for (wheel in arrayOf(firstWheelView, secondWheelView, thirdWheelView)) {
            // Width 0 with weight 1 splits the row equally among the visible wheels. A GONE wheel
            // hands its share to the others.
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // NumberPicker does not call this listener when value is set in code, so setItems cascades
        // explicitly through showCities and showDistricts.
        firstWheelView.setOnValueChangedListener { _, _, _ -> showCities() }
        secondWheelView.setOnValueChangedListener { _, _, _ -> showDistricts() }
    }

    /** [mode] 1 hides the district wheel, 2 hides the province wheel. */
    fun setData(data: List<ProvinceEntity>, mode: Int) {
        provinces = data
        firstWheelView.visibility = if (mode == 2) GONE else VISIBLE
        thirdWheelView.visibility = if (mode == 1) GONE else VISIBLE
        firstWheelView.setItems(data)
        showCities()
    }

    /** The chosen region of each shown wheel, in order (province, city, district); empty before the data is set. */
    fun selected(): List<AddressEntity> {
        // A wheel's value is an index into its list. Before the data is set, provinces is empty
        // and nothing is returned.
        val province = provinces.getOrNull(firstWheelView.value) ?: return emptyList()
        // An element of another type counts as null here, and that level is left out.
        val city = province.cityList?.getOrNull(secondWheelView.value) as? CityEntity
        val district = city?.areaList?.getOrNull(thirdWheelView.value) as? AddressEntity
        // Hidden wheels are filtered out, so mode 1 gives (province, city) and mode 2 gives (city,
        // district). Null levels are dropped, so the list can be shorter than the visible wheels.
        return listOf(firstWheelView to province, secondWheelView to city, thirdWheelView to district)
            .filter { it.first.visibility == VISIBLE }.mapNotNull { it.second }
    }

    private fun showCities() {
        // setItems resets the city wheel to index 0, so the districts then follow the first city.
        secondWheelView.setItems(provinces.getOrNull(firstWheelView.value)?.cityList.orEmpty())
        showDistricts()
    }

    private fun showDistricts() {
        val city = provinces.getOrNull(firstWheelView.value)?.cityList?.getOrNull(secondWheelView.value) as? CityEntity
        thirdWheelView.setItems(city?.areaList.orEmpty())
    }
}

/** One wheel of region names. */
class WheelView(context: Context) : NumberPicker(context) {
    init {
        // Keeps the inner edit field from taking focus, so values change only by scrolling.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setItems(items: List<*>) {
        val names = items.map { (it as AddressEntity).name ?: "" }
        // Cleared before the range changes, so the old names are never paired with a range they do
        // not fit.
        displayedValues = null
        minValue = 0
        maxValue = maxOf(names.size - 1, 0)
        // An empty list still shows one blank entry over the range 0..0, since the picker always
        // shows at least one value.
        displayedValues = if (names.isEmpty()) arrayOf("") else names.toTypedArray()
        value = 0
    }

    /** Text size and colour of the items from the style resource [styleRes]. */
    fun setStyle(styleRes: Int) {
        val a = context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.textSize, android.R.attr.textColor))
        // NumberPicker's setTextSize and setTextColor exist only from API 29. Below that the style
        // is read but not applied.
        if (Build.VERSION.SDK_INT >= 29) {
            // getDimension returns pixels, which is the unit NumberPicker.setTextSize takes.
            if (a.hasValue(0)) setTextSize(a.getDimension(0, textSize))
            if (a.hasValue(1)) setTextColor(a.getColor(1, textColor))
        }
        // Recycled on every path, including below API 29.
        a.recycle()
    }
}
