/*
 * A compact date picker view whose day, month and year wheels all edit one Calendar,
 * selectedCalendar. getAnswer formats that Calendar as yyyy-MM-dd, together with an optional
 * comment. bind must be called first, because the comment setup and isCommentEnabled read the
 * lateinit bindingData. bind applies the initial date, lets saved state override it, and only then
 * builds the wheels so they show the final date. getCurrentUiState writes out the date and comment
 * that the next bind can restore.
 */
package com.talsano.surveys.presentation.date.micro

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import com.talsano.surveys.R
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.theming.ColorHelper
import com.talsano.surveys.presentation.widget.MicroQuestionHeader
import com.talsano.surveys.presentation.widget.MicroTalsanoCommentField
import com.talsano.surveys.presentation.widget.QuestionHeaderBindingData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class MicroSurveyPointDateContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * "LLLL" gives the standalone full month name in the default locale, used as the month wheel
     * labels.
     */
    private val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())

    // Starts at January so that the generated names run from January to December.
    private val monthCalendar: Calendar = Calendar.getInstance().apply {
        set(2020, 0, 1)
    }
    /**
     * Each step formats the month, then advances one; index 0 is January, matching Calendar.MONTH
     * numbering, so monthNames[Calendar.MONTH] and indexOf convert directly between label and
     * month.
     */
    private val monthNames = List(12) {
        monthFormat.format(monthCalendar.time).also {
            monthCalendar.add(Calendar.MONTH, 1)
        }
    }
    /**
     * The only holder of the chosen date: wheel callbacks change it by deltas, and getAnswer and
     * getCurrentUiState read it.
     */
    private val selectedCalendar = Calendar.getInstance(Locale.getDefault())

    private val header: MicroQuestionHeader
    private val dayWheel: MicroWheelPickerView
    private val monthWheel: MicroWheelPickerView
    private val yearWheel: MicroWheelPickerView
    private val backgroundView: View
    private val commentField: MicroTalsanoCommentField

    /**
     * Set only in bind; surveyPoint, surveyPointSettings and isCommentEnabled throw until then.
     */
    private lateinit var bindingData: BindingData
    private val surveyPoint get() = bindingData.surveyPoint
    /**
     * The cast throws if the point carries another settings type.
     */
    private val surveyPointSettings get() = surveyPoint.settings as SurveyPointDateSettings

    /**
     * Changed only by onCommentChanged and by the restore in setupCommentField.
     */
    var commentFieldText: String = ""
        private set
    var onValidationStateUpdate: (() -> Unit)? = null

    /**
     * inflate attaches the layout to this FrameLayout, so findViewById resolves its children.
     */
    init {
        val rootView = inflate(context, R.layout.micro_survey_point_date_content, this)
        header = rootView.findViewById(R.id.micro_date_question_header)
        dayWheel = rootView.findViewById(R.id.micro_date_day_picker)
        monthWheel = rootView.findViewById(R.id.micro_date_month_picker)
        yearWheel = rootView.findViewById(R.id.micro_date_year_picker)
        backgroundView = rootView.findViewById(R.id.micro_date_picker_overlay)
        commentField = rootView.findViewById(R.id.micro_date_comment_field)
    }

    fun applyColorScheme(colorScheme: MicroColorScheme) {
        header.applyColorScheme(colorScheme)

        val color = colorScheme.answer
        // The overlay takes the answer colour at the DatePickerOverlay opacity; SRC_IN keeps the
        // drawable's shape and replaces its colour.
        val filterColor = ColorHelper.applyOpacity(color, MicroColorControlOpacity.DatePickerOverlay.opacityValue)
        val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(filterColor, BlendModeCompat.SRC_IN)
        backgroundView.background.colorFilter = filter

        dayWheel.setupView(colorScheme)
        monthWheel.setupView(colorScheme)
        yearWheel.setupView(colorScheme)

        commentField.applyColorScheme(colorScheme)
    }

    fun setupCommentField(savedInstanceState: Bundle?) = with(commentField) {
        // Text comes from saved state, else empty; the hint falls back to the default string when
        // the bound hint is empty; when comments are disabled, the field is hidden (GONE) but
        // still bound.
        commentFieldText = savedInstanceState?.getString(KEY_COMMENT_FIELD_TEXT).orEmpty()

        setLabel(surveyPointSettings.commentLabel.orEmpty())

        val commentHint = bindingData.commentHint
        setInputHint(if (commentHint.isEmpty()) context.getString(R.string.micro_date_default_comment_hint) else commentHint)

        visibility = if (isCommentEnabled()) VISIBLE else GONE
        bindInput(commentFieldText, this@MicroSurveyPointDateContentView::onCommentChanged)
    }

    @SuppressLint("SimpleDateFormat")
    fun getAnswer(): List<SurveyAnswer> {
        val selectedDate = selectedCalendar.time

        // A comment is sent only when it is non-blank and comments are enabled; for example, "  "
        // becomes null.
        val comment = commentFieldText.takeIf {
            it.isNotBlank() && isCommentEnabled()
        }

        return listOf(
            SurveyAnswer().apply {
                // For example, 5 March 2024 becomes "2024-03-05", and the same string goes into
                // both content and answer.
                val dateString = SimpleDateFormat("yyyy-MM-dd").format(selectedDate)
                content = dateString
                answer = dateString
                this.comment = comment
            }
        )
    }

    /**
     * Date is Serializable; restoreSelectedDate and setupCommentField read these keys back.
     */
    fun getCurrentUiState(): Bundle = bundleOf(
        KEY_SELECTED_DATE to selectedCalendar.time,
        KEY_COMMENT_FIELD_TEXT to commentFieldText,
    )

    internal fun bind(
        bindingData: BindingData,
        savedInstanceState: Bundle?,
    ) {
        this.bindingData = bindingData
        // Order matters: the initial date first, then saved state overrides it, then the wheels
        // are built from the result; building the wheels earlier would show a stale date.
        selectedCalendar.time = bindingData.initialDate

        updateHeader()
        restoreSelectedDate(savedInstanceState)
        setupCommentField(savedInstanceState)
        setupWheels()
    }

    private fun updateHeader() {
        header.bind(bindingData.questionHeaderBindingData)
    }

    fun isCommentEnabled() = surveyPointSettings.addComment

    fun onCommentChanged(newComment: String) {
        commentFieldText = newComment
        notifyValidationStateUpdate()
    }

    private fun restoreSelectedDate(savedInstanceState: Bundle?) {
        val savedDate = savedInstanceState?.run {
            // API 33+ uses the typed getter; older versions use a safe cast, so a wrong type
            // yields null and keeps the initial date.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(KEY_SELECTED_DATE, Date::class.java)
            } else {
                getSerializable(KEY_SELECTED_DATE) as? Date
            }
        }

        if (savedDate != null) {
            selectedCalendar.time = savedDate
        }
    }

    private fun setupDayWheel(
        onValueChanged: (String) -> Unit,
    ) {
        // The day range follows the current month and year; for example, February 2023 gives
        // 1..28.
        val maximumDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dayWheelData = (1..maximumDay).map { it.toString() }
        dayWheel.setWheelData(dayWheelData)
        dayWheel.setNewValue(selectedCalendar[Calendar.DAY_OF_MONTH].toString())
        dayWheel.setOnValueChanged(onValueChanged)
    }

    private fun setupMonthWheel(
        onValueChanged: (String) -> Unit,
    ) {
        monthWheel.setWheelData(monthNames)
        monthWheel.setNewValue(monthNames[selectedCalendar[Calendar.MONTH]])
        monthWheel.setOnValueChanged(onValueChanged)
    }

    private fun setupYearWheel(
        onValueChanged: (String) -> Unit,
    ) {
        val currentYear = selectedCalendar[Calendar.YEAR]
        // The range runs from 80 years before to 20 after the year at setup; for example, 2024
        // gives 1944..2044 (101 entries). It is not re-centred when the year changes.
        val yearWheelData = (currentYear - 80..currentYear + 20).map { it.toString() }
        yearWheel.setWheelData(yearWheelData)
        yearWheel.setNewValue(currentYear.toString())
        yearWheel.setOnValueChanged(onValueChanged)
    }

    private fun setupWheels() {
        setupDayWheel { newValue ->
            selectedCalendar.run {
                // Applies the difference instead of setting the field; for example, moving from
                // day 10 to 25 adds 15, staying within the month because the wheel lists only that
                // month's days.
                add(Calendar.DAY_OF_MONTH, newValue.toInt() - get(Calendar.DAY_OF_MONTH))
            }
        }
        setupMonthWheel { newValue ->
            val month = monthNames.indexOf(newValue)
            selectedCalendar.run {
                // Adding months clamps an invalid day; for example, 31 January plus one month
                // gives 28 February 2023. populateDayWheel then resizes the list and shows the
                // clamped day.
                add(Calendar.MONTH, month - get(Calendar.MONTH))
            }
            populateDayWheel()
        }
        setupYearWheel { newValue ->
            selectedCalendar.run {
                // Likewise, moving 29 February 2024 to 2023 yields 28 February, so the day wheel
                // is refreshed.
                add(Calendar.YEAR, newValue.toInt() - get(Calendar.YEAR))
            }
            populateDayWheel()
        }
    }

    /**
     * Rebuilds the day list for the current month and year, leaving the existing listener in
     * place.
     */
    private fun populateDayWheel() {
        val maximumDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dayWheelData = (1..maximumDay).map { it.toString() }
        dayWheel.setWheelData(dayWheelData)
        dayWheel.setNewValue(selectedCalendar[Calendar.DAY_OF_MONTH].toString())
    }

    private fun notifyValidationStateUpdate() {
        onValidationStateUpdate?.invoke()
    }

    /**
     * initialDate is used only when saved state holds no date.
     */
    data class BindingData(
        val surveyPoint: SurveyQuestionSurveyPoint,
        val questionHeaderBindingData: QuestionHeaderBindingData,
        val commentHint: String,
        val initialDate: Date,
    )

    companion object {
        private const val KEY_SELECTED_DATE = "SELECTED_DATE"
        private const val KEY_COMMENT_FIELD_TEXT = "COMMENT_FIELD_TEXT"
    }

}
