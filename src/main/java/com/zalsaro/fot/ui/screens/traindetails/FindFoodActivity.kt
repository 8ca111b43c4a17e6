/*
 * Lets the user pick a journey date and a boarding station for the Train passed in the launching
 * intent, then opens the station list for that choice. Choosing a date starts a station search in
 * FindFoodPresenter, which reports back through the FindFoodView callbacks. The adapter's stations
 * list doubles as a cache: tapping the station field fetches again only when it is empty and a
 * date is present. A FinishEvent on the EventBus closes the screen, with registration in onCreate
 * paired with unregistration in onDestroy.
 */
package com.zalsaro.fot.ui.screens.traindetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.ui.adapter.StationAdapter
import app.databinding.SearchFormBinding
import event.FinishEvent
import findfood.FindFoodPresenter
import findfood.FindFoodView
import app.journey.CartState
import app.journey.StationRepository
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.ViewUtils
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Train
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.TimeZone

class FindFoodActivity : AppCompatActivity(), FindFoodView {
    /**
     * Set only when a non-blank date text arrives, so showDatePicker checks isInitialized before
     * reading it.
     */
    private lateinit var selectedDate: String

    private lateinit var presenter: FindFoodPresenter
    /**
     * The last dropdown pick; openStationList accepts it only while its name still equals the
     * station field text.
     */
    private var selectedStation: SearchStation? = null

    private lateinit var binding: SearchFormBinding
    private lateinit var adapter: StationAdapter

    /**
     * Both the cached stations and the displayed items are replaced with the new results before
     * the dropdown opens.
     */
    override fun onStationsLoaded(stations: List<SearchStation>) {
        adapter.stations = stations
        adapter.items.clear()
        adapter.items.addAll(adapter.stations)
        binding.searchInput.showDropDown()
    }

    override fun showLoading() {
        binding.searchInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic, 0, 0, 0)
        ViewUtils.showView(binding.progressBar)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * On success the field gets a close icon and accepts typed text; on failure it gets a filter
     * icon and TYPE_NULL input.
     */
    override fun onFetchFinished(isSuccess: Boolean) {
        ViewUtils.hideView(binding.progressBar)
        with(binding.searchInput) {
            isEnabled = true
            setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_mic,
                    0,
                    if (isSuccess) R.drawable.ic_close_black_24dp else R.drawable.ic_filter_list_black_24dp,
                    0
            )
            inputType = if (isSuccess) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE else InputType.TYPE_NULL
        }
    }

    override fun showError(msg: String) {
        // Emptying the cache makes the next tap on the station field fetch again, provided a date
        // is set.
        adapter.stations = emptyList()
        adapter.items.clear()
        ViewUtils.showMessage(this, msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.header.toolbar)
        EventBus.getDefault().register(this)
        presenter = FindFoodPresenter(this)
        adapter = StationAdapter()
        // All listeners below depend on the train extra; without it only the back click on
        // passwordInput is wired.
        intent.getParcelableExtra<Train>("train")?.apply {
            val trainNo = this.trainNo
            binding.passwordInput.setText(String.format(
                    getString(R.string.train_no_name), trainNo, trainName
            ))

            with(binding.emailInput) {
                setOnClickListener {
                    showDatePicker()
                }
                // Focus hides the keyboard and opens the picker, so the field behaves like a date
                // button.
                onFocusChangeListener =
                        View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                            if (hasFocus) {
                                ViewUtils.hideKeyboard(view)
                                showDatePicker()
                            }
                        }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Blank text is ignored; each non-blank change stores the date and starts
                        // a new search.
                        editable?.takeUnless { it.isBlank() }?.apply {
                            selectedDate = toString()
                            presenter.searchStations(trainNo, toString())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }

            with(binding.searchInput) {
                setAdapter(this@FindFoodActivity.adapter)
                setOnClickListener {
                    searchStations(trainNo)
                }
                onFocusChangeListener = View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
                    if (hasFocus)
                        searchStations(trainNo)
                }
                // Setting the text to the picked name is what lets the name check in
                // openStationList succeed.
                setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                    selectedStation = this@FindFoodActivity.adapter.getItem(position)
                    setText(selectedStation?.name)
                    ViewUtils.hideKeyboard(this)
                    clearFocus()
                }
            }

            binding.submitButton.setOnClickListener {
                openStationList(this)
            }
        }

        binding.passwordInput.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the presenter creation and EventBus registration in onCreate.
        presenter.detach()
        EventBus.getDefault().unregister(this)
    }

    private fun AutoCompleteTextView.searchStations(trainNo: String) {
        // Clearing the text means any earlier pick no longer matches until a station is chosen
        // again. For example, an empty cache with date "12-05" fetches; a filled cache, or a blank
        // date, only shows the dropdown.
        setText(null)
        if (this@FindFoodActivity.adapter.stations.isEmpty() && !binding.emailInput.text.isBlank())
            presenter.searchStations(trainNo, binding.emailInput.text.toString())
        else
            showDropDown()
    }

    /**
     * Returns null when train is null, otherwise Unit.
     */
    private fun openStationList(train: Train?): Unit? = train?.run {
        val date = binding.emailInput.text.toString().trim()
        val station = binding.searchInput.text.toString().trim()
        // Both trimmed fields must be non-empty, and the picked station must match the typed name;
        // runBlocking blocks the main thread until the stored stations are cleared.
        if (station.isNotEmpty() && date.isNotEmpty()) {
            (selectedStation?.takeIf { station == it.name })?.let { station ->
                runBlocking { StationRepository.clearStations() }
                CartState.clearSelectionAndCart()
                // Passes the matched station, the date text, this train and a source tag.
                StationListActivity.launch(
                        this@FindFoodActivity,
                        station,
                        date,
                        this,
                        "source_find_food"
                )
            }
                    ?: ViewUtils.showToast(this@FindFoodActivity, getString(R.string.please_select_valid_station_and_date))
        } else
            ViewUtils.showToast(this@FindFoodActivity, getString(R.string.please_fill_the_form_details))
    }

    private fun EditText.showDatePicker() {
        ViewUtils.pickDate(
                this,
                if (this@FindFoodActivity::selectedDate.isInitialized) selectedDate else null,
                // Current time converted to Indian time, moved back five days
                Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).apply {
                    // With a device raw offset of 0 and Kolkata at +5:30, this adds 19,800,000 ms
                    // before moving back five days; rawOffset ignores daylight saving. The result
                    // is the third argument to pickDate.
                    timeInMillis = timeInMillis - TimeZone.getDefault().rawOffset +
                            TimeZone.getTimeZone("Asia/Kolkata").rawOffset
                    add(Calendar.DATE, -5)
                }.time
        )
    }

    /**
     * MAIN mode runs finish() on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(finishEvent: FinishEvent) {
        finish()
    }

    companion object {
        /**
         * Stores the Train under the "train" key that onCreate reads back with getParcelableExtra.
         */
        @JvmStatic
        fun Context.start(train: Train) {
            startActivity(
                    Intent(this, FindFoodActivity::class.java)
                            .putExtra("train", train)
            )
        }
    }
}
