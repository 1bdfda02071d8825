/*
 * Shows a row of up to five star images whose count, size, spacing, icon and selection come from
 * XML attributes or property setters. Each property setter stores the value and at once pushes it
 * to the inflated star views, so the init block reads the attributes into those same properties
 * once binding is assigned. Tapping a star sets rating unless the view is an indicator. Only
 * rating survives a save and restore of instance state.
 */
package agregator.taxi.base.common.rating

import agregator.taxi.base.R
import agregator.taxi.base.databinding.ViewRatingStarBinding
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

class RatingStarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * When true, the visible stars lose their click listeners so the rating can only change in
     * code; only the first stars views, counted when this is set, are given or stripped of
     * listeners.
     */
    var indicator: Boolean = false
        set(value) {
            field = value
            setIndicatorInternal(value)
        }


     /**
      * Pixel width and height for every star; stays WRAP_CONTENT unless the size attribute gives a
      * dimension.
      */
     var size : Int = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            setSizeInternal(value)
        }


    var gap: Int = 0
        set(value) {
            field = value
            setGapInternal(value)
        }

    /**
     * Values outside 1..5 are ignored and the previous count stays in place.
     */
    var stars: Int = 5
        set(value) {
            if (value !in 1..5) return
            field = value
            setStarsInternal(value)
        }


    @DrawableRes
    var icon: Int = R.drawable.ic_star_24
        set(value) {
            field = value
            setIconInternal(value)
        }

    /**
     * Number of selected stars, from MIN_RATING (none) to 5; any other value is ignored without
     * error.
     */
    var rating: Int = MIN_RATING
        set(value) {
            if (value !in MIN_RATING..5) return
            field = value
            setRatingInternal(value)
        }


 private   val viewStars: List<ImageView> by lazy {
        listOf(
                binding.imgStar1,
                binding.imgStar2,
                binding.imgStar3,
                binding.imgStar4,
                binding.imgStar5
        )
    }




    interface RatingStarListener {

    }

    private  val binding: ViewRatingStarBinding



    companion object {
        const val MIN_RATING = 0
    }


    init {
        // binding must be assigned before any property below is set, because every setter reaches
        // the views through it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_rating_star, this)
        binding = ViewRatingStarBinding.bind(view)

        val a = context.obtainStyledAttributes(attrs, R.styleable.RatingStarView, 0, 0)

        // Attribute indices within the RatingStarView styleable
        icon = a.getResourceId(R.styleable.RatingStarView_icon, icon)
        // rating is applied while stars still holds its default of 5, and indicator comes after
        // stars, so the click listeners match the star count from the attributes.
        rating = a.getInteger(R.styleable.RatingStarView_rating, rating)
        stars = a.getInteger(R.styleable.RatingStarView_stars, stars)
        size = a.getDimensionPixelOffset(R.styleable.RatingStarView_size, size)
        indicator = a.getBoolean(R.styleable.RatingStarView_indicator, indicator)
        gap = a.getDimensionPixelOffset(R.styleable.RatingStarView_gap, gap)

        a.recycle()
    }


    private fun setGapInternal(value: Int) {
        binding.starFlow.setHorizontalGap(value)
    }

    private fun setIconInternal(value: Int) {
        binding.imgStar1.setImageResource(value)
        binding.imgStar2.setImageResource(value)
        binding.imgStar3.setImageResource(value)
        binding.imgStar4.setImageResource(value)
        binding.imgStar5.setImageResource(value)
    }


    private fun setIndicatorInternal(isIndicator: Boolean) {
        // Tapping the star at index 2 sets rating to 3, which goes through the rating setter and
        // reselects the stars.
        viewStars.take(stars).forEachIndexed { index, view ->
            view.setOnClickListener(if (isIndicator) null else View.OnClickListener { rating = index + 1 })
        }
    }


    /**
     * With rating 3, the stars at indices 0, 1 and 2 are selected and the rest are cleared, among
     * the first stars views only.
     */
    private fun setRatingInternal(value: Int) {
        viewStars.take(stars).forEachIndexed { index, view -> view.isSelected = index < value }
    }


    /**
     * Each star gets new square layout params of value by value, replacing the ones it had.
     */
    private fun setSizeInternal(value: Int) {
        binding.imgStar1.layoutParams = ConstraintLayout.LayoutParams(value, value)
        binding.imgStar2.layoutParams = ConstraintLayout.LayoutParams(value, value)
        binding.imgStar3.layoutParams = ConstraintLayout.LayoutParams(value, value)
        binding.imgStar4.layoutParams = ConstraintLayout.LayoutParams(value, value)
        binding.imgStar5.layoutParams = ConstraintLayout.LayoutParams(value, value)
    }


    private fun setStarsInternal(value: Int) {
        // For value 3, size is 2: the first three stars are shown and the last two become GONE, so
        // they take no space.
        val size = 5 - value
        if (size >= 0) {
            viewStars.take(value).forEach { view -> view.visibility = View.VISIBLE }
            viewStars.takeLast(size).forEach { view -> view.visibility = View.GONE }
            return
        }

        throw IllegalArgumentException("Requested element count $size is less than zero.")
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                // Assigning through the setter also reselects the star views instead of only
                // restoring the field.
                rating = state.rating
            }
            else -> super.onRestoreInstanceState(state)
        }
    }


    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).apply {
            rating = this@RatingStarView.rating
        }
    }


    class SavedState : BaseSavedState {

        var rating: Int = 0

        constructor(source: Parcel) : super(source)

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The superclass state is written first and rating last; createFromParcel reads them
            // in the same order, so the two must stay in step.
            super.writeToParcel(out, flags)
            out.writeInt(rating)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel).apply {
                        rating = parcel.readInt()
                    }
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
