/*
 * Shows multiple-choice questions: position 0 is a header placeholder and position p shows
 * questions[p-1] with up to four options. Binding sets each option's text and check state, tags
 * its row, and shows the icon of correct options according to revealAll and showIcons. The static
 * activity and settings are shared by all instances, and settings must be set before any holder is
 * created.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.myanmar.R;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.activity.MCQActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.ThemeSettings;

import database.DatabaseHelper;
import app.model.McqOption;
import app.model.McqQuestion;

import java.util.ArrayList;

public final class McqAdapter extends RecyclerView.Adapter {
  /**
   * When true, a correct option shows its icon once it is checked or its question is answered.
   */
  public boolean showIcons;
  public ArrayList<McqQuestion> questions;
  public DatabaseHelper answers;
  public static MCQActivity activity;
  public static ThemeSettings settings;
  /**
   * When true, each bound question first goes through AppUtils.applyAnswers with answers, and
   * every correct option shows its icon.
   */
  public boolean revealAll;

  // one extra row for the header placeholder
  @Override
  public int getItemCount() { return questions != null ? questions.size() + 1 : 1; }

  /**
   * Type 0 is the header at position 0; every other position is type 1, matching the two branches
   * of onCreateViewHolder.
   */
  @Override
  public int getItemViewType(int position) { return position == 0 ? 0 : 1; }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    if(holder instanceof ListItemHolder) {
      // Skip the header row: adapter position 3 binds questions.get(2).
      int realPosition = position - 1;
      ListItemHolder viewHolder = (ListItemHolder) holder;
      McqQuestion question = (McqQuestion) questions.get(realPosition);
      if(revealAll) AppUtils.applyAnswers(question, answers);
      ArrayList choices = question.options;
      // selected is per question, so once it is answered every correct option can show its icon,
      // checked or not.
      boolean selected = question.isAnswered();
      int i = 0;
      // Choices must number at most four, the size of each holder array.
      while(i < choices.size()) {
        viewHolder.rowLayouts[i].setVisibility(View.VISIBLE);
        boolean isCorrect = false;
        // An option is correct when its index appears anywhere in correctOptions; for example {1,
        // 3} marks the second and fourth options.
        for(int j = 0; j < question.correctOptions.length; j++) {
          if(question.correctOptions[j] == i) {
            isCorrect = true;
            break;
          }
        }
        boolean checked = ((McqOption) choices.get(i)).checked;
        viewHolder.extraTexts[i].setText(((McqOption) choices.get(i)).text + "");
        viewHolder.checkBoxes[i].setChecked(checked);
        // A tag such as "4:2" means question index 4, already shifted past the header, and option
        // index 2.
        viewHolder.rowLayouts[i].setTag(realPosition + ":" + i);
        // revealAll alone shows every correct option; otherwise showIcons also needs the option
        // checked or the question answered.
        if(revealAll && isCorrect) {
          viewHolder.imageViews[i].setVisibility(View.VISIBLE);
        } else if(isCorrect && checked && showIcons) {
          viewHolder.imageViews[i].setVisibility(View.VISIBLE);
        } else if(isCorrect && selected && showIcons) {
          viewHolder.imageViews[i].setVisibility(View.VISIBLE);
        } else {
          viewHolder.imageViews[i].setVisibility(View.GONE);
        }
        i++;
      }
      while(i < 4) viewHolder.rowLayouts[i++].setVisibility(View.GONE);
      // The number given is the adapter position, which already counts questions from 1.
      viewHolder.subtitleText.setText(androidx.privacysandbox.ads.adservices.java.internal.a_2.p(position, "Q", ". ").append(question.text).toString());
    } else if(holder instanceof FooterHolder) {
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if(viewType == 1) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_item, parent, false);
      ListItemHolder holder = new ListItemHolder(view);
      holder.rowLayouts = new RelativeLayout[4];
      holder.imageViews = new ImageView[4];
      holder.checkBoxes = new CompoundButton[4];
      holder.extraTexts = new TextView[4];
      holder.titleText = (TextView) view.findViewById(R.id.question_number);
      holder.subtitleText = (TextView) view.findViewById(R.id.question);
      holder.extraTexts[0] = (TextView) view.findViewById(R.id.text_view_option1);
      holder.extraTexts[1] = (TextView) view.findViewById(R.id.text_view_option2);
      holder.extraTexts[2] = (TextView) view.findViewById(R.id.text_view_option3);
      holder.extraTexts[3] = (TextView) view.findViewById(R.id.text_view_option4);
      holder.imageViews[0] = (ImageView) view.findViewById(R.id.icon1);
      holder.imageViews[1] = (ImageView) view.findViewById(R.id.icon2);
      holder.imageViews[2] = (ImageView) view.findViewById(R.id.icon3);
      holder.imageViews[3] = (ImageView) view.findViewById(R.id.icon4);
      holder.rowLayouts[0] = (RelativeLayout) view.findViewById(R.id.mcq_linear1);
      holder.rowLayouts[1] = (RelativeLayout) view.findViewById(R.id.mcq_linear2);
      holder.rowLayouts[2] = (RelativeLayout) view.findViewById(R.id.mcq_linear3);
      holder.rowLayouts[3] = (RelativeLayout) view.findViewById(R.id.mcq_linear4);
      holder.checkBoxes[0] = (CompoundButton) view.findViewById(R.id.cb_option1);
      holder.checkBoxes[1] = (CompoundButton) view.findViewById(R.id.cb_option2);
      holder.checkBoxes[2] = (CompoundButton) view.findViewById(R.id.cb_option3);
      holder.checkBoxes[3] = (CompoundButton) view.findViewById(R.id.cb_option4);
      for(int i = 0; i < holder.extraTexts.length; i++) holder.extraTexts[i].setTextSize(0, settings.optionTextSize);
      holder.titleText.setTextSize(0, settings.questionTextSize);
      holder.subtitleText.setTextSize(0, settings.questionTextSize);
      return holder;
    } else if(viewType == 0) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header_placeholder, parent, false);
      FooterHolder holder = new FooterHolder(view);
      return holder;
    }
    throw new RuntimeException(androidx.privacysandbox.ads.adservices.java.internal.a_2.f(viewType,
        "there is no type that matches the type ", " + make sure your using types correctly"));
  }
}
