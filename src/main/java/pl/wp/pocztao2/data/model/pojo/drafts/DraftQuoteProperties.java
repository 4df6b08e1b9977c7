/*
 * Holds the quoted part of a draft, a title and a message in HTML plus an exclude flag, and joins
 * them into one HTML fragment through generateQuoteHtmlToAttach. Both strings start empty rather
 * than null, and the copy constructor keeps that default when the source value fails
 * Utils.isNotNullOrEmpty.
 */
package pl.wp.pocztao2.data.model.pojo.drafts;

import pl.wp.pocztao2.utils.Utils;

public class DraftQuoteProperties {

    public static final String QUOTE_SEPARATOR = "<br>";

    private String mQuoteMessage = "";
    private String mQuoteTitle = "";
    private boolean mExcludeQuote;

    public DraftQuoteProperties() {
    }

    public DraftQuoteProperties(DraftQuoteProperties draftQuoteProperties) {
        if (Utils.isNotNullOrEmpty(draftQuoteProperties.getQuoteMessage())) {
            mQuoteMessage = draftQuoteProperties.getQuoteMessage();
        }
        if (Utils.isNotNullOrEmpty(draftQuoteProperties.getQuoteTitle())) {
            mQuoteTitle = draftQuoteProperties.getQuoteTitle();
        }
        mExcludeQuote = draftQuoteProperties.isExcludeQuote();
    }

    /**
     * replaceAll takes a regex, but this pattern has no special characters, so it matches
     * literally. For example, ` src="/img/a.png"` gets the service host put in front of
     * /img/a.png. Only attributes that follow a space are matched.
     */
    private String getQuoteContentWithProperImgSrc() {
        if (mQuoteMessage == null) {
            return "";
        }
        // relative image sources are made absolute
        return mQuoteMessage.replaceAll(" src=\"/", " src=\"https://mail.example/");
    }

    /**
     * With title T and message M, the header form gives <br>T<br>M and the plain form gives
     * T<br>M.
     */
    public String generateQuoteHtmlToAttach(boolean withQuoteHeader) {
        if (withQuoteHeader) {
            return QUOTE_SEPARATOR + mQuoteTitle + QUOTE_SEPARATOR + getQuoteContentWithProperImgSrc();
        } else {
            return mQuoteTitle + QUOTE_SEPARATOR + getQuoteContentWithProperImgSrc();
        }
    }

    public String getQuoteMessage() {
        return mQuoteMessage;
    }

    public String getQuoteTitle() {
        return mQuoteTitle;
    }

    public boolean isExcludeQuote() {
        return mExcludeQuote;
    }

    public void setExcludeQuote(boolean excludeQuote) {
        mExcludeQuote = excludeQuote;
    }

    public void setQuoteMessage(String quoteMessage) {
        mQuoteMessage = quoteMessage;
    }

    public void setQuoteTitle(String quoteTitle) {
        mQuoteTitle = quoteTitle;
    }
}
