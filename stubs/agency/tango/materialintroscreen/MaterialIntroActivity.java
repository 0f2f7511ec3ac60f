/*
 * Stand-in for the material-intro-screen library, which no registry here serves: a working
 * slideshow built in code. It shows the added slides one at a time above a next button; next on
 * the last slide calls onFinish() and finishes the activity.
 */
package agency.tango.materialintroscreen;

import agency.tango.materialintroscreen.animations.IViewTranslation;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class MaterialIntroActivity extends FragmentActivity {
    private final ArrayList<SlideFragment> slides = new ArrayList<>();
    private final ViewTranslationWrapper nextButtonTranslationWrapper = new ViewTranslationWrapper();
    private boolean lastSlideAlphaExitTransition;
    private int position;
    private FrameLayout container;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(nextButton);
        setContentView(layout);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subclasses add their slides in onCreate, after this class's part of it.
        if (!slides.isEmpty()) {
            showSlide(0);
        }
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
    }

    public void enableLastSlideAlphaExitTransition(boolean enable) {
        lastSlideAlphaExitTransition = enable;
    }

    public ViewTranslationWrapper getNextButtonTranslationWrapper() {
        return nextButtonTranslationWrapper;
    }

    /** Called when the user leaves the last slide, before the activity finishes. */
    public void onFinish() {
    }

    private void showSlide(int newPosition) {
        position = newPosition;
        SlideFragment slide = slides.get(position);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), slide).commit();
        nextButton.setBackgroundColor(getResources().getColor(slide.buttonsColor));
        final IViewTranslation enter = nextButtonTranslationWrapper.enterTranslation;
        if (enter != null) {
            ValueAnimator progress = ValueAnimator.ofFloat(0, 1);
            progress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    enter.translate(nextButton, (Float) animation.getAnimatedValue());
                }
            });
            progress.start();
        }
    }

    private void next() {
        if (position < slides.size() - 1) {
            showSlide(position + 1);
        } else if (lastSlideAlphaExitTransition) {
            container.animate().alpha(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    finishIntro();
                }
            });
        } else {
            finishIntro();
        }
    }

    private void finishIntro() {
        onFinish();
        finish();
    }

    /** Holds the effect run on the next button as a slide enters. */
    public static class ViewTranslationWrapper {
        private IViewTranslation enterTranslation;

        public void setEnterTranslation(IViewTranslation enterTranslation) {
            this.enterTranslation = enterTranslation;
        }
    }
}
