/*
 * Pages through ImageSlider items in a ViewPager, inflating adapter_sliding_images for each page.
 * A page with a poster URL loads it through Picasso; a page without one shows a colour background
 * with the event name, sized according to its length. instantiateItem adds the inflated view to
 * the container and returns that view as the page key, which is why isViewFromObject compares
 * views directly and destroyItem removes the object as a view. Taps on the image report the
 * position, an id and the ImageSlider to the listener.
 */
package com.alvolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alvolia.R;
import com.alvolia.models.ImageSlider;
import com.alvolia.widget.CustomTextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class SlidingImageAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ImageSlider> imageSliderArrayList;
    private OnClickJobListener onClickJobListener;
    /**
     * Overwritten by every instantiateItem call, so it holds the most recently inflated page, not
     * one per position.
     */
    private View layoutView;

    public SlidingImageAdapter(Context context, ArrayList<ImageSlider> imageSliderArrayList,
                               OnClickJobListener onClickJobListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageSliderArrayList = imageSliderArrayList;
        this.onClickJobListener = onClickJobListener;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageSliderArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches its key only when the key is the page's own view.
        return (view.equals(object));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutView = inflater.inflate(R.layout.adapter_sliding_images, container, false);

        final ImageView imageView = layoutView.findViewById(R.id.image);
        CustomTextViewMedium textView = layoutView.findViewById(R.id.tv_event_name);
        // The event name is read before the poster check, so it must be non-null even for pages
        // that show a poster.
        int length = imageSliderArrayList.get(position).getEventName().length();

            if (imageSliderArrayList.size()==0){
                imageView.setVisibility(View.GONE);
            }
        if (this.imageSliderArrayList.get(position).getPoster() != null) {
            // Spaces in the poster URL are encoded as %20 before loading, and the colour resource
            // is shown while loading and if the load fails.
            Picasso.get().load(this.imageSliderArrayList.get(position).getPoster().replace(" ", "%20")).error(R.color.colorFacebook)
                    .placeholder(R.color.colorFacebook)
                    .into(imageView);
            // The page is inserted at index 0 of the container.
            container.addView(layoutView, 0);
        } else {
            // Without a poster, the event name is shown over a plain background
            imageView.setImageResource(R.color.colorFacebook);
            container.addView(layoutView, 0);
            // Event names are shown only when there is no poster.
            textView.setText(imageSliderArrayList.get(position).getEventName());
            setTextSize(length, position, textView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // layoutView is read when the tap happens, so the id passed is that of whichever
                // page was inflated last.
                onClickJobListener.onClickImage(position, layoutView.getId(),
                        imageSliderArrayList.get(position));
            }
        });

        return layoutView;
    }

    // Longer event names get a smaller text size
    private void setTextSize(int length, int position, CustomTextViewMedium textView) {
        // More than 25 characters gives 20sp, 16 to 25 gives 25sp, and 15 or fewer gives 30sp; for
        // example, "Annual Sports Day" has 17 characters and is shown at 25sp.
        if (length > 25) {
            textView.setText(imageSliderArrayList.get(position).getEventName());
            textView.setTextSize(20);
        }else if (length > 15){
            textView.setText(imageSliderArrayList.get(position).getEventName());
            textView.setTextSize(25);
        }else {
            textView.setText(imageSliderArrayList.get(position).getEventName());
            textView.setTextSize(30);
        }
    }


    /**
     * Receives taps on a slide's image.
     */
    public interface OnClickJobListener {
        void onClickImage(int position, int id, ImageSlider imageSlider);
    }

}
