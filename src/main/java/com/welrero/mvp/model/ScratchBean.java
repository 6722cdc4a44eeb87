package com.welrero.mvp.model;

import java.util.List;

/**
 * One scratch card: an idiom and the words under the cover.
 */
public class ScratchBean {

    private String title;
    private String idiom;
    private List<WordsBean> words;

    public String getTitle() {
        return title;
    }

    public String getIdiom() {
        return idiom;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    /**
     * word_type "1" marks a winning word.
     */
    public static class WordsBean {

        private String word;
        private String word_type;

        public String getWord() {
            return word;
        }

        public String getWord_type() {
            return word_type;
        }
    }
}
