/*
 * Picks one ordering by kind and casts both arguments to the type that kind expects, so passing
 * the wrong type throws ClassCastException. Word entries sort by word, case-insensitively in
 * either direction, or by length. Score entries sort by name, by newest timestamp, by highest
 * points or by duration text. Other kinds order ranked or ordered items, files, activity
 * transitions, strings from their fifth character, views by Z and notification items by time. Kind
 * 9 always throws.
 */
package com.solrivo.android.main.activity;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import entries.RankedEntry;
import items.OrderedItem;
import kotlin.collections.n_2;
import kotlin.jvm.internal.Intrinsics;
import app.model.NotificationItem;
import app.model.ScoreEntry;
import app.model.WordEntry2;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object firstObj, Object secondObj) {
        switch (this.kind) {
            case 0:
                WordEntry2 firstWord = (WordEntry2) firstObj;
                WordEntry2 secondWord = (WordEntry2) secondObj;
                return firstWord.word.compareToIgnoreCase(secondWord.word);
            case 1:
                ScoreEntry firstByName = (ScoreEntry) firstObj;
                ScoreEntry secondByName = (ScoreEntry) secondObj;
                return firstByName.playerName.compareToIgnoreCase(secondByName.playerName);
            case 2:
                ScoreEntry s1 = (ScoreEntry) firstObj;
                ScoreEntry s2 = (ScoreEntry) secondObj;
                long ts1 = s1.timestamp;
                long ts2 = s2.timestamp;
                // The reversed comparison puts larger timestamps first, so 200 sorts before 100.
                return ts1 < ts2 ? 1 : (ts1 > ts2 ? -1 : 0);
            case 3:
                ScoreEntry se1 = (ScoreEntry) firstObj;
                ScoreEntry se2 = (ScoreEntry) secondObj;
                int per1 = se1.points;
                int per2 = se2.points;
                // The same descending pattern puts 90 points before 75.
                return per1 < per2 ? 1 : (per1 > per2 ? -1 : 0);
            case 4:
                ScoreEntry firstBySource = (ScoreEntry) firstObj;
                ScoreEntry secondBySource = (ScoreEntry) secondObj;
                return firstBySource.duration.compareToIgnoreCase(secondBySource.duration);
            case 5:
                RankedEntry entry1 = (RankedEntry) firstObj;
                RankedEntry entry2 = (RankedEntry) secondObj;
                // Subtraction gives ascending rank: rank 3 against rank 7 returns -4, so rank 3
                // comes first.
                return entry1.rank - entry2.rank;
            case 6:
                File f1 = (File) firstObj;
                File f2 = (File) secondObj;
                // A null file compares equal to any file, so where it ends up depends on the sort.
                if (f1 == null || f2 == null) {
                    return 0;
                }
                // Directories first, then by name
                if (f1.isDirectory() && !f2.isDirectory()) {
                    return -1;
                } else if (f2.isDirectory() && !f1.isDirectory()) {
                    return 1;
                } else {
                    // Names compare case-sensitively, so "Zeta" sorts before "alpha" when both are
                    // files or both are directories.
                    return f1.getName().compareTo(f2.getName());
                }
            case 7:
                // checkNotNull throws NullPointerException for a null argument before the casts
                // run.
                Preconditions.checkNotNull(firstObj);
                Preconditions.checkNotNull(secondObj);
                ActivityTransition transition1 = (ActivityTransition) firstObj;
                ActivityTransition transition2 = (ActivityTransition) secondObj;
                // Orders by field c first and then by field d, both ascending. Two transitions are
                // equal only when both fields match.
                int activityType = transition1.c;
                int activityType2 = transition2.c;
                if (activityType == activityType2) {
                    int transitionType = transition1.d;
                    int transitionType2 = transition2.d;
                    if (transitionType != transitionType2) {
                        return transitionType < transitionType2 ? -1 : 1;
                    }
                    return 0;
                } else if (activityType < activityType2) {
                    return -1;
                } else {
                    return 1;
                }
            case 8:
                OrderedItem entry3 = (OrderedItem) firstObj;
                OrderedItem entry4 = (OrderedItem) secondObj;
                return entry3.order - entry4.order;
            case 9:
                // This kind never returns. A null first argument throws whatever n_2.e builds from
                // the second, and any other input throws ClassCastException.
                if (firstObj == null) {
                    throw n_2.e(secondObj);
                }
                throw new ClassCastException();
            case 10:
                String a = (String) firstObj;
                Intrinsics.checkNotNull(a, "a");
                Intrinsics.checkNotNull(secondObj, "b");
                // Compare from the fifth character on
                int length = Math.min(a.length(), ((String) secondObj).length());
                // Characters before index 4 are ignored. "abcdXa" and "wxyzXb" match at index 4
                // and differ at index 5, so the result is -1.
                for (int i = 4; i < length; i++) {
                    char chA = a.charAt(i);
                    char chB = ((String) secondObj).charAt(i);
                    if (chA != chB) {
                        if (Intrinsics.compare(chA, chB) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                // When the compared range matches, the shorter string comes first. Strings of four
                // or fewer characters are therefore ordered by length alone, so "ab" precedes
                // "zzz".
                length = a.length();
                int length7 = ((String) secondObj).length();
                if (length == length7) {
                    return 0;
                }
                if (length >= length7) {
                    return 1;
                }
                return -1;
            case 11:
                WordEntry2 e1 = (WordEntry2) firstObj;
                WordEntry2 e2 = (WordEntry2) secondObj;
                // Same ordering as kind 0.
                return e1.word.compareToIgnoreCase(e2.word);
            case 12:
                WordEntry2 descFirst = (WordEntry2) firstObj;
                WordEntry2 descSecond = (WordEntry2) secondObj;
                // The arguments are swapped, which gives descending case-insensitive order.
                return descSecond.word.compareToIgnoreCase(descFirst.word);
            case 13:
                WordEntry2 shortFirst = (WordEntry2) firstObj;
                WordEntry2 shortSecond = (WordEntry2) secondObj;
                // Shorter words come first, so "cat" precedes "horse".
                return shortFirst.word.length() - shortSecond.word.length();
            case 14:
                WordEntry2 longFirst = (WordEntry2) firstObj;
                WordEntry2 longSecond = (WordEntry2) secondObj;
                // Longer words come first, so a 9-letter word precedes a 4-letter one.
                return longSecond.word.length() - longFirst.word.length();
            case 15:
                View v1 = (View) firstObj;
                View v2 = (View) secondObj;
                // Higher Z sorts first, so Z 8 comes before Z 2. Equal Z values compare as 0.
                float z1 = ViewCompat.getZ(v1);
                float z2 = ViewCompat.getZ(v2);
                if (z1 > z2) {
                    return -1;
                } else if (z1 < z2) {
                    return 1;
                } else {
                    return 0;
                }
            default:
                // Natural ascending order of time.
                NotificationItem firstItem = (NotificationItem) firstObj;
                NotificationItem secondItem = (NotificationItem) secondObj;
                return firstItem.time.compareTo(secondItem.time);
        }
    }
}
