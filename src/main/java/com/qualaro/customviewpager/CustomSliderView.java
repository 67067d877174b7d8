/*
 * Shows product images in an auto-scrolling pager with a row of indicator dots. The constructor
 * inflates the layout and wires both adapters, the page listener and the click forwarder.
 * setSliderItems then loads the dot count, the config, the pages and a one-shot sizing listener,
 * and starts the 3 s timer. currentPage is shared: PageChangeListener writes the page the user
 * lands on, and AutoScrollTask shows it and moves it on, wrapping at the dot count. Taps go from
 * SliderPagerAdapter through ItemClickHandler and SliderClickForwarder to itemSelectionListener.
 */
package com.qualaro.customviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.qualaro.horizontalview.CustomLinearLayoutManager;
import com.qualaro.model.ProductVariant2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomSliderView extends RelativeLayout {

    /**
     * Page the next timer tick shows. It starts at 0, so the first tick at 3 s targets the page
     * already on screen, and the first visible move comes at 6 s.
     */
    int currentPage = 0;
    public double aspectRatio;
    private String indicatorShape;
    private Context context;
    private SliderPagerAdapter sliderAdapter;
    SlowViewPager imageSlider;
    /**
     * Its item count is also the page count AutoScrollTask wraps at, so it has to match the size
     * of the item list.
     */
    IndicatorAdapter indicatorAdapter;
    ItemSelectionListener itemSelectionListener;

    private RecyclerView indicatorList;
    /**
     * Created without a Looper argument, so it binds to the Looper of the constructing thread, and
     * timer ticks run on that thread.
     */
    private final Handler autoScrollHandler = new Handler();
    /**
     * Stays null until the first setSliderItems, which lets onAttachedToWindow avoid scrolling
     * before there are pages.
     */
    private AutoScrollTask autoScrollTask;

    public CustomSliderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), SliderLayoutIds.layout_custom_slider, this);
        indicatorList = (RecyclerView) findViewById(SliderViewIds.viewpager_indicator_list);
        imageSlider =(SlowViewPager) findViewById(SliderViewIds.viewpager_image_slider);
        setupViews();
    }

    private void setupViews() {
        sliderAdapter = new SliderPagerAdapter(context);
        indicatorAdapter = new IndicatorAdapter(context);
        // Highlights the first dot before any page-change event arrives.
        indicatorAdapter.setSelectedPosition(0);
        sliderAdapter.setProductClickListener(new SliderClickForwarder(this));
        imageSlider.addOnPageChangeListener(new PageChangeListener(this));
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context, CustomLinearLayoutManager.HORIZONTAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        indicatorList.setLayoutManager(layoutManager);
        imageSlider.setAdapter(sliderAdapter);
        indicatorList.setAdapter(indicatorAdapter);
    }

    /**
     * Null items change nothing, not even the timer. The dot count is set before the timer starts
     * so the wrap uses it, and readConfig runs before the layout listener so aspectRatio is ready
     * when sizing runs.
     */
    public void setSliderItems(List<ProductVariant2> items, JSONObject vTemplateConfig) {
        if (items != null) {
            indicatorAdapter.setItemCount(items.size());
            indicatorAdapter.notifyDataSetChanged();
            readConfig(vTemplateConfig);
            sliderAdapter.setItems(items);
            sliderAdapter.notifyDataSetChanged();
            sliderAdapter.setCallbacks(new SliderListenerStub(this));
            adjustHeightOnLayout(imageSlider );
            // Each call starts a new timer loop in place of the earlier one.
            startAutoScroll();
        }
    }

    /**
     * A missing key or a null config stops the reading. If getDouble fails, indicatorShape is
     * skipped too, and aspectRatio keeps its old value (0 by default, which keeps the layout's
     * height).
     */
    private void readConfig(JSONObject vTemplateConfig) {
        try {
            aspectRatio = vTemplateConfig.getDouble("aspectRatio");
            indicatorShape = vTemplateConfig.getString("indicatorShape");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollTask);
        autoScrollTask = new AutoScrollTask(this, autoScrollHandler);
        autoScrollHandler.postDelayed(autoScrollTask, 3000);
    }

    /** A slider put back on screen starts its timer loop again. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollTask != null) {
            startAutoScroll();
        }
    }

    /** A slider taken off screen stops its timer loop, so it no longer scrolls or stays held. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        autoScrollHandler.removeCallbacks(autoScrollTask);
    }

    private void adjustHeightOnLayout(final SlowViewPager imageSlider) {
        ViewTreeObserver viewTreeObserver = imageSlider.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new LayoutHeightListener(this, imageSlider));
    }

    public void setItemSelectionListener(ItemSelectionListener itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }
}
