/*
 * Builds the title, body text and expanded lines of a new-mail notification from a list of
 * MessageNotificationData and the user's login. Callers first set the list and login through the
 * chained setters, then call getTitle, getText or getLines. Each of these runs validate first,
 * which throws IllegalStateException if the list is empty, the context is null or the login is
 * empty. A single message gives its sender as title and its bold subject as text. Several messages
 * give a pluralised count title, the login as text and one line per message with the sender in
 * bold.
 */
package pl.wp.pocztao2.push.notifications.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.wp.pocztao2.remote_config.R;
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * Class used to create notification title, text and multi line notification text
 */
public class MessageNotificationContentCreator
{
	//region FIELDS
	public final Context context;
	/**
	 * Set through setNotifications; its size chooses between the single-message layout and the
	 * grouped layout.
	 */
	public List<MessageNotificationData> notifications;
	/**
	 * Shown as the body text when the group holds more than one message.
	 */
	public String userLogin;
	//endregion

	//region CONSTRUCTORS
	public MessageNotificationContentCreator(Context context)
	{
		this.context = context;
	}
	//endregion

	//region CONTENT METHODS
	public final void validate()
	{
		if (Utils.isCollectionEmpty(notifications))
		{
			throw new IllegalStateException("No notifications provided!");
		}

		if (context == null)
		{
			throw new IllegalStateException("Context is null!");
		}

		if (Utils.isNullOrEmpty(userLogin))
		{
			throw new IllegalStateException("User login not set!");
		}
	}

	/**
	 * Bolds the whole string, because the span runs from 0 to the string's full length.
	 */
	public final SpannableString boldText(String text)
	{
		return createBoldSpannable(text, text.length());
	}

	public final SpannableString createBoldSpannable(String text, int boldTextLength)
	{
		StyleSpan spanStyle = new StyleSpan(Typeface.BOLD);

		SpannableString boldText = new SpannableString(text);
		// SPAN_INCLUSIVE_INCLUSIVE also bolds text inserted at either edge of the span.
		// boldTextLength must not exceed the text length, or setSpan throws.
		boldText.setSpan(spanStyle, 0, boldTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return boldText;
	}

	/**
	 * @return Sender of a single notification, otherwise the title with the number of messages
	 */
	public String getTitle()
	{
		validate();

		if (hasSingleNotification())
		{
			return getSenderLabel(notifications.get(0));
		}

		return buildMultiTitle();
	}

	/**
	 * @return Bold subject of a single notification, otherwise the user login
	 */
	public CharSequence getText()
	{
		validate();

		if (hasSingleNotification())
		{
			MessageNotificationData notificationToShow = notifications.get(0);
			String subject = getSubjectOrEmpty(notificationToShow);
			return boldText(subject);
		}

		return userLogin;
	}

	/**
	 * @return Lines of notification text
	 */
	public List<CharSequence> getLines()
	{
		validate();

		if (hasSingleNotification())
		{
			MessageNotificationData notificationToShow = notifications.get(0);
			String subject = getSubjectOrEmpty(notificationToShow);
			// Gives two lines, the bold subject and then the snippet; either one is an empty
			// string when missing.
			return Arrays.asList(boldText(subject), getSnippetOrEmpty(notificationToShow));
		}
		else
		{
			List<CharSequence> lines = new ArrayList<>();
			// The template is formatted with two arguments, the sender and then the subject.
			String linePattern = context.getString(R.string.message_notification_content_line_template);
			for (MessageNotificationData data : notifications)
			{
				String senderName = getSenderLabel(data);

				// Only the first senderName.length() characters are bolded, so the sender is bold
				// only if the template puts it at the very start. For example, sender "Ann" bolds
				// characters 0 to 3.
				lines.add(createBoldSpannable(String.format(linePattern, senderName, getSubjectOrEmpty(data)), senderName.length()));
			}
			return lines;
		}
	}

	/**
	 * @return Sender of a single notification, otherwise the title with the number of messages
	 */
	public String getTitleText()
	{
		validate();

		if (hasSingleNotification())
		{
			MessageNotificationData notificationToShow = notifications.get(0);
			return getSenderLabel(notificationToShow);
		}

		return buildMultiTitle();
	}

	public final String buildMultiTitle()
	{
		int numberOfMessagesInGroup = notifications.size();
		Resources resources = context.getResources();

		// The count is passed twice, once to pick the plural form and once as the format argument,
		// so 3 messages selects the form for 3 and fills in 3.
		return resources.getQuantityString(R.plurals.message_notification_title_template, numberOfMessagesInGroup, numberOfMessagesInGroup);
	}

	public final String getSnippetOrEmpty(MessageNotificationData notificationToShow)
	{
		return Utils.isNullOrEmpty(notificationToShow.getSnippet()) ? "" : notificationToShow.getSnippet();
	}

	public final String getSubjectOrEmpty(MessageNotificationData notificationToShow)
	{
		return Utils.isNullOrEmpty(notificationToShow.getSubject()) ? "" : notificationToShow.getSubject();
	}

	public final String getSenderLabel(MessageNotificationData notificationToShow)
	{
		// Prefers the sender name and falls back to the email. If both are empty it logs an error
		// and returns an empty string, so callers never receive null.
		if (Utils.isNotNullOrEmpty(notificationToShow.getSenderName()))
		{
			return notificationToShow.getSenderName();
		}
		else if (Utils.isNotNullOrEmpty(notificationToShow.getSenderEmail()))
		{
			return notificationToShow.getSenderEmail();
		}

		ScriptoriumExtensions.logThrowableWithTag(new IllegalStateException("Notification from_email and from_name are empty!"), this);
		return "";
	}

	public final boolean hasSingleNotification()
	{
		// Throws NullPointerException on a null list; the content getters call validate first to
		// rule that out.
		return notifications.size() == 1;
	}
	//endregion

	//region PUBLIC METHODS
	public MessageNotificationContentCreator setNotifications(List<MessageNotificationData> notifications)
	{
		// Stores the list as given, so later changes the caller makes to it show up in the
		// content.
		this.notifications = notifications;
		return this;
	}

	public MessageNotificationContentCreator setUserLogin(String userLogin)
	{
		this.userLogin = userLogin;
		return this;
	}
	//endregion
}
