/*
 * Runs a timed multiple-choice quiz screen. onCreate builds the list and McqAdapter, then
 * generateQuestions clears the old set and starts MCQSetLoaderTask on a worker thread; onUiRefresh
 * posts the same task class back to the UI thread. A once-a-second java.util.Timer drives the
 * countdown, and it is stopped whenever a popup opens, the screen pauses or answers are revealed.
 * Only one PopupDialog is held at a time; it serves results, exit confirmation and settings, and
 * PrefUtils keys persist the settings between sessions.
 */
package com.solrivo.android.main.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.rey.material.widget.CompoundButton;
import com.rey.material.widget.ProgressView;
import com.solrivo.android.main.ads.admob.BannerAppCompatActivity;
import com.solrivo.android.main.fab.FloatingActionButton;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;
import com.solrivo.android.main.utility.ThemeSettings;
import com.solrivo.android.main.view.WrapContentLinearLayoutManager;
import database.DatabaseHelper;
import app.ui.McqAdapter;
import widget.CardBackground;
import widget.PopupDialog;
import callback.UiCallback;
import app.model.McqOption;
import app.model.McqQuestion;
import ads.AdManager;

import java.util.ArrayList;
import java.util.Timer;

public class MCQActivity extends BannerAppCompatActivity implements PopupMenu.OnMenuItemClickListener,UiCallback {
	/**
	 * Text sizes for these views are set in pixels from ThemeSettings in onCreate.
	 */
	public TextView generatingText,timeRemainingText ,marksText ;
	public ProgressView progressView;	
	/**
	 * Seconds used so far; onShowResultClick subtracts it from totalMinutes * 60 to get the time
	 * left.
	 */
	public int elapsedSeconds; 
	public int tickCount;
	public McqAdapter questionGenerator;
	public DatabaseHelper settings;
	public ThemeSettings fontSizes;
	public TextView headerTime,titleText;
	public int totalMinutes;

	@Override
	public final void onUiRefresh() {
		runOnUiThread(new MCQSetLoaderTask(this, 1));
	}

	public static final int INITIAL_VALUE = 0;
    public Timer countdownTimer;

    public PopupDialog popupDialog;
    public View resultView,popupView;
    
    /**
     * The tag has the form "question:option", so "3:1" flips option 1 of question 3. The checked
     * flag is toggled, not set, so a second tap on the same option unchecks it. The adapter rows
     * are offset by one from the question list, which is why the refresh uses questionIndex + 1.
     */
    public void alterRadio(View view)  {
		String tag = view.getTag().toString();
	    String[] tags = tag.split(":");
	    McqAdapter adapter = questionGenerator;
	    int questionIndex = Integer.parseInt(tags[0]);
	    int optionIndex = Integer.parseInt(tags[1]);
	    McqQuestion question = adapter.questions.get(questionIndex);
	    ArrayList<McqOption> options = question.options;
	    if (options == null) {
	        throw new RuntimeException("option is null, please set option");
	    }
	    options.get(optionIndex).checked ^= true;
	    // In instant-result mode a wrong answer is recorded right away
	    if (adapter.showIcons && adapter.questions.get(questionIndex).hasWrongAnswer()) {
	        AppUtils.recordQuestion(question, AppUtils.openDatabase(McqAdapter.activity));
	    }
	    adapter.notifyItemChanged(questionIndex + 1);
	}

    /**
     * The field is nulled after cancel because a cancelled java.util.Timer cannot schedule again;
     * startCountdown must build a new one.
     */
    public final void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

	/**
	 * A count of zero hides the label instead of showing "0".
	 */
	public final void setCounterText(int count,int  resourceId){
	        TextView textView = popupView.findViewById(resourceId);
	        if (count == 0) {
	            textView.setVisibility(View.GONE);
	        }else{
	            textView.setVisibility(View.VISIBLE);
	            textView.setText(""+count);
	        }
	}

	/**
	 * The list is cleared and redrawn before the worker thread starts, so the old set is never
	 * shown beside the new one. Setting phase to 1 disables the settings and result buttons until
	 * the set is ready, and revealAll is reset so that answers are hidden and option taps are
	 * allowed again.
	 */
	public final void generateQuestions() {
        McqAdapter adapter = questionGenerator;
        ArrayList<McqQuestion> questions = adapter.questions;
        if (questions != null) {
            questions.clear();
        }
        adapter.notifyDataSetChanged();
        generatingText.setText("Generating Questions ....");
        timeRemainingText.setVisibility(View.GONE);
        phase=1;
        questionGenerator.revealAll =false;

		progressView.setVisibility(View.VISIBLE);
		progressView.start();
		new Thread(new MCQSetLoaderTask(this, 0)).start();
	}

	@Override
	public final void onBackPressed() {
		cancelTimer();
		try {
			if (popupDialog != null) {
				popupDialog.dismiss();
				popupDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.resultView = this.showPopupLayout(R.layout.mcq_result_layout);
		this.resultView.findViewById(R.id.linear0).setVisibility(View.GONE);
		this.resultView.findViewById(R.id.mcq_linear1).setVisibility(View.GONE);
		this.resultView.findViewById(R.id.mcq_linear2).setVisibility(View.GONE);
		this.resultView.findViewById(R.id.mcq_linear3).setVisibility(View.GONE);
		this.resultView.findViewById(R.id.mcq_linear4).setVisibility(View.VISIBLE);
		((TextView) this.resultView.findViewById(R.id.tv_time_remaining)).setText("Do you want to Exit?");
	}
	/**
	 * Closes any open popup, gives AdManager its exit call, then finishes. A failure in the ad
	 * call is printed and does not stop the finish.
	 */
	public void onClickFinish(View view){
		onCloseMCQResultBootmSheet(null);

		try {
			AdManager.instance.onExit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		finish();
	}
	/**
	 * Dismiss errors are only printed, and both fields are cleared either way, so showResultSheet
	 * sees a null resultView and does nothing afterwards.
	 */
	public void onCloseMCQResultBootmSheet(View view)  {
		try {
			if (popupDialog != null) {
				popupDialog.dismiss();
				popupDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		resultView = null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		AppUtils.applyTheme(this);

        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getSupportActionBar().hide();
        } catch (Exception e) { }

		super.onCreate(savedInstanceState);
		AppUtils.prepareActivity(this);

		setContentView(R.layout.activity_for_mcq);
		fontSizes = ThemeSettings.getInstance(this);
		AppUtils.setupViews(this);

		settings = AppUtils.openDatabase(this);

		final View layout = findViewById(R.id.all_item);
		timeRemainingText = (TextView)layout.findViewById(R.id.tv_time_remaining);
		generatingText = (TextView)layout.findViewById(R.id.tv_generatingQuestion);
		marksText = (TextView)layout.findViewById(R.id.marks);
		headerTime = (TextView)layout.findViewById(R.id.header_time);
		titleText = (TextView)layout.findViewById(R.id.mcq_title);

		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the ThemeSettings sizes are taken as raw
		// pixels.
		timeRemainingText.setTextSize(0, fontSizes.largeTextSize);
		generatingText.setTextSize(0, fontSizes.largeTextSize);
		marksText.setTextSize(0, fontSizes.mediumTextSize);
		headerTime.setTextSize(0, fontSizes.mediumTextSize);
		titleText.setTextSize(0, fontSizes.smallTextSize);
		final RecyclerView listview = (RecyclerView)layout.findViewById(R.id.listview);
		progressView = layout.findViewById(R.id.mcq_circular_progrees);
        listview.setLayoutManager(new WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL));
        listview.setHasFixedSize(true);
        
		final FloatingActionButton fab = (FloatingActionButton)layout.findViewById(R.id.fab);
	
        // The button starts hidden; a task posted 300 ms later on the main looper receives it, and
        // a scroll listener also holds it.
        fab.setShown(false);
        
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(16, this, fab),300);

		listview.addOnScrollListener(new ScrollDirectionListener(1, fab));

        HeaderScrollListener mHeaderItemDecoration;
        
		mHeaderItemDecoration = new HeaderScrollListener(listview);
        
        mHeaderItemDecoration.b = ((ViewGroup)findViewById(R.id.all_item)).findViewById(R.id.header);
        mHeaderItemDecoration.c = ((Context) mHeaderItemDecoration.d).getResources().getDimensionPixelSize(R.dimen.min_height_header);
        mHeaderItemDecoration.e = new HeaderCallback(1);

        mHeaderItemDecoration.c();
        
        DatabaseHelper databaseHelper = settings;
        // McqAdapter.activity and McqAdapter.settings are static, so every adapter shares the
        // latest activity. The showIcons value of true is replaced by the stored "a8" preference,
        // which defaults to true.
        McqAdapter adapter = new McqAdapter();
        adapter.showIcons = true;
        McqAdapter.activity = this;
        adapter.answers = databaseHelper;
        McqAdapter.settings = ThemeSettings.getInstance(this);
        adapter.questions = new ArrayList<>();
        adapter.showIcons = PrefUtils.getBoolean(this, "a8", true);
        questionGenerator = adapter;

		listview.setAdapter(adapter);
		// Question loading starts here, so the list and adapter have to be attached before this
		// call.
		generateQuestions();
		loadBanner("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	}

	@Override
	public final void onDestroy() {
		cancelTimer();
		super.onDestroy();
	}

	/**
	 * Unlike onClickFinish, this leaves any popup as it is; it only stops the timer, notifies
	 * AdManager and finishes.
	 */
	public  void onFinishActivity(View v){
		cancelTimer();
		try {
			AdManager.instance.onExit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	/**
	 * generateQuestions already resets revealAll; the popup is then closed and elapsedSeconds set
	 * to -1 for the new set.
	 */
	public void onGenerateQuestionAgain(View view)  {
		generateQuestions();
		questionGenerator.revealAll =false;
        onCloseMCQResultBootmSheet(null);
		elapsedSeconds = -1;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.instant_result) {
			PrefUtils.putBoolean(this, "a8", false);
			questionGenerator.showIcons = false;
			questionGenerator.notifyDataSetChanged();
			return true;
		}	else if (id == R.id.completion) {
			PrefUtils.putBoolean(this, "a8", true);
			questionGenerator.showIcons = true;
			questionGenerator.notifyDataSetChanged();
			return true;
		} else if (id == R.id.question_source){

			popupView = this.showPopupLayout(R.layout.mcq_question_source);
			cancelTimer();
			switch (PrefUtils.getInt(this, "k107", 0)){
				case 0:
					((CompoundButton)(popupView.findViewById(R.id.cb_option1))).setChecked(true);
					break;
				case 1:
					((CompoundButton)(popupView.findViewById(R.id.cb_option2))).setChecked(true);
					break;
				case 2:
					((CompoundButton)(popupView.findViewById(R.id.cb_option3))).setChecked(true);
					break;
				case 3:
					((CompoundButton)(popupView.findViewById(R.id.cb_option4))).setChecked(true);
					break;
				default:
			}
			return true;
		}  else if (id == R.id.number_of_question) {
			popupView = this.showPopupLayout(R.layout.mcq_question_number_setting);

			cancelTimer();
			switch (PrefUtils.getInt(this, "k51", 20)){
			  case 10:
      				((CompoundButton)(popupView.findViewById(R.id.cb_option1))).setChecked(true);
				break;
			  case 15:
      				((CompoundButton)(popupView.findViewById(R.id.cb_option2))).setChecked(true);
				break;
			  case 20:
      				((CompoundButton)(popupView.findViewById(R.id.cb_option3))).setChecked(true);
				break;
			  case 25:
      				((CompoundButton)(popupView.findViewById(R.id.cb_option4))).setChecked(true);
				break;
			  case 30:
      				((CompoundButton)(popupView.findViewById(R.id.cb_option5))).setChecked(true);
				break;
			  case 50:
      				((CompoundButton)(popupView.findViewById(R.id.cb_option6))).setChecked(true);
				break;
			  default:
			}
			return true;
		} 
			else if (id == R.id.question_type){
			showQuestionTypeSettings();
			return true;
		} else if (id == R.id.create_shortcut){
			AppUtils.createShortcut(this, "MCQ Test", R.drawable.favico, MCQActivity.class, 1);
			PrefUtils.putBoolean(this, "b70", false);
			return true;
		} else if (id == R.id.remove_shortcut){
			AppUtils.removeShortcut(this, MCQActivity.class, 1);
			PrefUtils.putBoolean(this, "b70", true);
			return true;
		}
		return false;
	}

	/**
	 * Taps are refused once the question has a wrong answer, checked first, or once revealAll
	 * marks time as over; only then is the option toggled.
	 */
	public void onOptionClick(View view)  {
		String tag = view.getTag().toString();
	    String[] tags = tag.split(":");
	    McqAdapter adapter = questionGenerator;
	    int questionIndex = Integer.parseInt(tags[0]);
		if (adapter.questions.get(questionIndex).hasWrongAnswer()){
			AppUtils.showToast(this, "Already a wrong answer selected", Toast.LENGTH_LONG);
			return;
		}
		if((questionGenerator != null ? questionGenerator.revealAll : false)){
			AppUtils.showToast(this, "Sorry, your time is finished", Toast.LENGTH_LONG);
			return;
		}
		alterRadio(view);
	}

	@Override
	public final void onPause() {
		super.onPause();

		cancelTimer();
	} 

	/**
	 * The four type handlers differ only in checkbox and key: meaning uses "a12" (default on),
	 * synonym "a13", antonym "a14" and grammar "a15" (default off).
	 */
	public void onQuestionTypeAntonym(View v) {
		this.toggleQuestionType(v, R.id.cb_option3, "a14");
	}

	public void onQuestionTypeGrammar(View v) {
		this.toggleQuestionType(v, R.id.cb_option4, "a15");
	}

	public void onQuestionTypeMeaning(View v) {
		this.toggleQuestionType(v, R.id.cb_option1, "a12");
	}

	public void onQuestionTypeSynonym(View v) {
		this.toggleQuestionType(v, R.id.cb_option2, "a13");
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Cancelling first means a resume never leaves two timers running; onPause stops the timer
		// while the activity is hidden. Once the time is up it stays stopped.
		cancelTimer();
		if (questionGenerator == null || !questionGenerator.revealAll) startCountdown();
	}
	/**
	 * 1 while a question set is being generated; onSettingOption and onShowResultClick ignore taps
	 * while it is 1.
	 */
	public int phase = 1;
	public void onSettingOption(View view) {
		if (phase == 1) {
			return;
		} else {
			showPopup(view);
		}
	}

	/**
	 * The tag is 1-based, so tag 2 checks the second box and stores source index 1. A tag outside
	 * 1–4 throws on the array write.
	 */
	public void onSettingQuestionSourceRadioButton(View view) {
		int id = Integer.parseInt(view.getTag().toString());

		boolean[] check = {false,false,false,false};
		check[id - 1] = true;
		this.setOptionChecks(check);

		PrefUtils.putInt(this, "k107", id - 1);
	}

	/**
	 * Tags 1–6 select 10, 15, 20, 25, 30 or 50 questions; this mapping must stay in step with the
	 * switch in onMenuItemClick. A tag outside 1–6 throws on the array write before the switch
	 * runs.
	 */
	public void onSettingRadioClick(View view) {
		int id = Integer.parseInt(view.getTag().toString());

		boolean[] check = {false, false, false,false,false,false};
		check[id - 1] = true;

		this.setOptionChecks(check);

		switch (id) {
		case 1:
			this.saveQuestionCount(10);
			break;
		case 2:
			this.saveQuestionCount(15);
			break;
		case 3:
			this.saveQuestionCount(20);
			break; 
		case 4:
			this.saveQuestionCount(25);
			break; 
		case 5:
			this.saveQuestionCount(30);
			break;
		case 6:
			this.saveQuestionCount(50);
			break;
		default:
			break;
		};
	}

	/**
	 * Any open popup is dismissed first because showPopupLayout replaces the field without closing
	 * the old dialog.
	 */
	public void onShowResultClick(View view) {
		if (phase == 1) {
			return;
		}

		cancelTimer();

		try {
			if (popupDialog != null) {
				popupDialog.dismiss();
				popupDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

        resultView = this.showPopupLayout(R.layout.mcq_result_layout);
        if (questionGenerator != null ? questionGenerator.revealAll : false) {
            showResultSheet(this.totalMinutes, this.elapsedSeconds, "Your time is finished");
        } else {
        	// With totalMinutes 10 and elapsedSeconds 135, 600 − 135 = 465 seconds remain. The
        	// formatted string is split on ":" and its first two parts go to formatMinutes and
        	// formatSeconds.
        	String[] time = AppUtils.formatDuration((this.totalMinutes * 60) - this.elapsedSeconds).split(":");
			String msg = "You have " + AppUtils.formatMinutes(time[0]) + " and " + AppUtils.formatSeconds(time[1]);
        	
			showResultSheet(this.totalMinutes, this.elapsedSeconds, msg);
        }
	}

	/**
	 * No timer starts while the adapter holds one row or fewer. Any running timer is cancelled
	 * first, so there is never more than one. The first tick comes one second after scheduling,
	 * then one per second, and exceptions are only printed.
	 */
	public final void startCountdown() {
         try{          
			if ((questionGenerator != null? questionGenerator.getItemCount() <= 1 : true))
			 return;
           cancelTimer();
           countdownTimer = new Timer();
           countdownTimer.schedule(new CountdownTask(3, this), 1000L, 1000L);
          }
        catch(Exception e)
        {
             e.printStackTrace();
        }
    }

	/** The chosen question source holds no words at all. */
	public final void onNoWords() {
		generatingText.setText("No words to make questions from. Choose another question source in the settings.");
	}

	public final void saveQuestionCount(int count) {
		PrefUtils.putInt(this, "k51", count);
	}
	
	/**
	 * The box is flipped by code and the new state stored under the given key, then the per-type
	 * counts are redrawn.
	 */
	public final void toggleQuestionType(View v, int cbResId, String preferenceKey) {
		CompoundButton cb = (CompoundButton)(v.findViewById(cbResId));
		boolean b = cb.isChecked();
		cb.setChecked(!b);
		PrefUtils.putBoolean(this, preferenceKey, !b);
        this.refreshTypeCounts();
	}

	/**
	 * Expects six flags, one per box from cb_option1 to cb_option6; an exception is printed and
	 * ends the update at that point.
	 */
	public final void setOptionChecks(boolean[] checks) {
		try {
			((CompoundButton)(popupView.findViewById(R.id.cb_option1))).setChecked(checks[0]);
			((CompoundButton)(popupView.findViewById(R.id.cb_option2))).setChecked(checks[1]);
			((CompoundButton)(popupView.findViewById(R.id.cb_option3))).setChecked(checks[2]);
			((CompoundButton)(popupView.findViewById(R.id.cb_option4))).setChecked(checks[3]);
			((CompoundButton)(popupView.findViewById(R.id.cb_option5))).setChecked(checks[4]);
			((CompoundButton)(popupView.findViewById(R.id.cb_option6))).setChecked(checks[5]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Setting revealAll makes onOptionClick refuse further taps and stops onResume from restarting
	 * the countdown.
	 */
	public void showAns(View view)  {
        questionGenerator.revealAll =true;
		onCloseMCQResultBootmSheet(null);
		cancelTimer();
		timeRemainingText.setText("00:00");
	}

    /**
     * On API 26 and up only one of create/remove shortcut stays, chosen by whether the pinned
     * shortcut exists; below 26 both are removed.
     */
    public void showPopup(View view){
        PopupMenu popupMenu = AppUtils.createPopupMenu(view, this);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.getMenuInflater().inflate(R.menu.mcq_menu, popupMenu.getMenu());

		Menu menu = popupMenu.getMenu();

		if (PrefUtils.getBoolean(this, "a8", true)){
			menu.findItem(R.id.completion).setVisible(false);

		} else {
			menu.findItem(R.id.instant_result).setVisible(false);
		}
		if (Build.VERSION.SDK_INT >= 26){
			if (AppUtils.isShortcutPinned(this, 1)){
				menu.removeItem(R.id.create_shortcut);
			} else {
				menu.removeItem(R.id.remove_shortcut);
			}
		} else {
		 	menu.removeItem(R.id.create_shortcut);
			menu.removeItem(R.id.remove_shortcut);
		}
        popupMenu.show();
    }
        
	/**
	 * Each call replaces popupDialog without dismissing an earlier dialog, so callers close the
	 * old one first where that matters. The inflated layout is returned even if showing the dialog
	 * fails, so callers can still look up its views without a null check.
	 */
	public final View showPopupLayout(int resource){
		popupDialog = new PopupDialog(this);
		popupDialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		View layout = LayoutInflater.from(this).inflate(resource, null);
		CardBackground background = new CardBackground();
		layout.setBackground(background);
		
		// The popup is anchored to the top of the window, 48 dp down.
		popupDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		popupDialog.getWindow().getAttributes().y = AppUtils.dpToPx(getResources(), 48);

		popupDialog.setOnDismissListener(new DismissHandler(this, 1));

		try {
			popupDialog.setContent(layout);
			popupDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}	

		return layout;
	}

	/**
	 * Shows the four type counts and warns with a toast when no type is checked; nothing is
	 * blocked, and the stored settings stay as they are.
	 */
	public final void refreshTypeCounts() {

		QuestionTypeCounter activityCallback = new QuestionTypeCounter(this);

		setCounterText(activityCallback.meaningCount,R.id.text_1);
		setCounterText(activityCallback.synonymCount,R.id.text_2);
		setCounterText(activityCallback.antonymCount,R.id.text_3);
		setCounterText(activityCallback.grammarCount,R.id.text_4);

		if (activityCallback.checkedCount() == 0){
			AppUtils.showToast(this,"At least one question type should be checked to generate questions", Toast.LENGTH_LONG);

		}


	}
	/**
	 * The boxes are filled from the same keys and defaults that toggleQuestionType writes, and the
	 * question count label uses "k51" with default 20.
	 */
	public final void showQuestionTypeSettings() {
		popupView = this.showPopupLayout(R.layout.mcq_type_setting);

		cancelTimer();
		((TextView)(popupView.findViewById(R.id.numb_questions))).setText(PrefUtils.getInt(this, "k51", 20) + " questions");
		((CompoundButton)(popupView.findViewById(R.id.cb_option1))).setChecked(PrefUtils.getBoolean(this, "a12", true));
		((CompoundButton)(popupView.findViewById(R.id.cb_option2))).setChecked(PrefUtils.getBoolean(this, "a13", false));
		((CompoundButton)(popupView.findViewById(R.id.cb_option3))).setChecked(PrefUtils.getBoolean(this, "a14", false));
		((CompoundButton)(popupView.findViewById(R.id.cb_option4))).setChecked(PrefUtils.getBoolean(this, "a15", false));

        refreshTypeCounts();
	}

	/**
	 * Does nothing once the result popup is closed. For each question, option indices 0–3 are
	 * walked while k follows correctOptions, which must be ascending and index into at least four
	 * options. With correct {1,3}, checks on 1 and 3 score; an extra check on 0 or a missing 3
	 * does not.
	 */
	public final void showResultSheet(int totalQuestions, int timeTaken, String timeRemaining) {
		if(this.resultView == null) {
			return;
		}
	
		((TextView)this.resultView.findViewById(R.id.tv_time_remaining)).setText(timeRemaining);
		((TextView)this.resultView.findViewById(R.id.tv_number_of_question)).setText("Total question was " + totalQuestions);
		TextView textView = this.resultView.findViewById(R.id.tv_score);

		StringBuilder builder = new StringBuilder();
		builder.append("Your score is ");

		ArrayList<McqQuestion> questions = this.questionGenerator.questions;
		int total = 0;

		// A question counts only if exactly its correct options are checked
		for (int i = 0; i < questions.size(); i++) {
			ArrayList<McqOption> options = questions.get(i).options;
			int[] correctOptions = questions.get(i).correctOptions;
			boolean correctFlag = true;

			int j = 0;
			int k = 0;
			while (j < 4) {
				if (k >= correctOptions.length || correctOptions[k] != j) {
					if (options.get(j).checked) {
						correctFlag = false;
						break;
					}
				} else {
					if (!options.get(j).checked) {
						correctFlag = false;
						break;
					}
					k++;
				}
				j++;
			}
			if (correctFlag) {
				total++;
			}	
		}

		builder.append(total);
		textView.setText(builder.toString());

		textView = this.resultView.findViewById(R.id.tv_final_score_total_time);

		// 135 seconds gives 2 minutes and 135 − 120 = 15 seconds.
		int minutes = timeTaken / 60;
		int seconds = timeTaken - (minutes * 60);
		textView.setText("You take " + AppUtils.formatMinutes(""+minutes) + " and " + AppUtils.formatSeconds("" + seconds));
	}

	
}
