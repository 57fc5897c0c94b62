package com.solrivo.android.main.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picture quiz: the hint card flips (QuizAnimationListener) from the picture to the hint. Its
 * layout and starter are not part of the app.
 */
public class QuizActivity extends AppCompatActivity {
    public boolean flipped;
    public View hintWaveView;
    public View hintView;
    public View mainPicView;
    public View hintButton;
}
