package com.solrivo.android.main.activity;

/**
 * What UiTask 10 mails about a word. t = the DictionaryActivity, d = mail subject, q = the word,
 * r and s = the two texts joined by ":" in the body.
 */
public final class WordMail {
    public final Object t;
    public final String d;
    public final String q;
    public final String r;
    public final String s;

    public WordMail(Object t, String d, String q, String r, String s) {
        this.t = t;
        this.d = d;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
