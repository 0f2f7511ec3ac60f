/*
 * Shows a four-slide onboarding sequence built with MaterialIntroActivity and records its
 * completion in preferences. onCreate configures the transitions and adds the slides in display
 * order, and onFinish writes an integer flag once the user completes the sequence.
 */
package com.zenritec.astrology.horoscope;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import agency.tango.materialintroscreen.SlideFragmentBuilder;
import agency.tango.materialintroscreen.animations.IViewTranslation;

import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.view.View;

import es.dmoral.prefs.Prefs;

public class Activity_Introactivity extends MaterialIntroActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableLastSlideAlphaExitTransition(true);
        // The next button's alpha follows the enter progress, so it fades from invisible at 0 to
        // fully opaque at 1.0.
        getNextButtonTranslationWrapper()
                .setEnterTranslation(new IViewTranslation() {
                    @Override
                    public void translate(View view, @FloatRange(from = 0, to = 1.0) float percentage) {
                        view.setAlpha(percentage);
                    }
                });

        // Slides appear in the order they are added, and all four use a white background with the
        // main app color for buttons.
        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.white)
                .buttonsColor(R.color.app_main_color)
                .image(R.drawable.intro_first_screeen)
                .title("Simple and Clean UI")
                .description("All Zodiac Signs")
                .build());

        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.white)
                .buttonsColor(R.color.app_main_color)
                .image(R.drawable.intro_usd_source)
                .title("Calculate Your Age")
                .description("Your age, Your next Birthday and Your Zodiac Sign")
                .build());

        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.white)
                .buttonsColor(R.color.app_main_color)
                .image(R.drawable.intro_second_screen)
                .title("Horoscope")
                .description("Your can ready your Daily, Weekly, Yearly Horoscope")
                .build());

        addSlide(new SlideFragmentBuilder()
                .backgroundColor(R.color.white)
                .buttonsColor(R.color.app_main_color)
                .image(R.drawable.intro_tick_mark)
                .title("That's it")
                .description("Enjoy Free Daily Horoscope")
                .build());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Stores 1 under "intro_key" after the superclass finish handling has run, marking the
        // intro as completed.
        Prefs.with(this).writeInt("intro_key", 1);
    }
}
