/*
 * Animation-end handler for QuizActivity that toggles the quiz's flipped flag and then starts a
 * second animation on the given view, chaining the two animations.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.animation.Animation;

public final class QuizAnimationListener implements Animation.AnimationListener {

    public final QuizActivity quiz;
    public final Animation animation;
    public final View view;

    public QuizAnimationListener(QuizActivity quiz,
                                 View view, Animation animation) {
        this.quiz = quiz;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        QuizActivity localQuiz = this.quiz;
        boolean bool = localQuiz.flipped;
        localQuiz.flipped = (!bool);
        // bool holds the value before the toggle, so the hint is revealed and the picture, wave
        // and hint button are hidden only when flipped goes from false to true. The reverse flip
        // changes no visibility here.
        if (!bool) {
            localQuiz.hintWaveView.setVisibility(View.INVISIBLE);
            localQuiz.hintView.setVisibility(View.VISIBLE);
            localQuiz.mainPicView.setVisibility(View.INVISIBLE);
            localQuiz.hintButton.setVisibility(View.INVISIBLE);
        }
        this.view.startAnimation(this.animation);
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }
}
