/*
 * Shows the home view model's transactions list as one row per DiamondItem plus a final totals
 * row. For a data row, onBindViewHolder fills in the date with its weekday, each diamond value in
 * one of eight text views, the withdrawal and total fields, and an alternating background, then
 * attaches edit, delete and row-tap listeners. For the totals row it sums the three string amounts
 * and each diamond column across all items. It shows these sums and also writes the three amount
 * sums back into the view model's totalDiamonds, totalAmount and totalWithdrawal LiveData.
 */
package app.diamonds.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.misavio.diamonddiary.databinding.ItemDiamondsHistoryBinding;
import app.callbacks.ViewDiamondsHolder;
import app.utils.DateFormatter;
import app.logging.AppLogger;
import app.utils.AppUtils;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.model.Diamond;
import com.misavio.diamonddiaryonline.model.DiamondItem;
import com.misavio.diamonddiaryonline.model.Member;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;


public final class DiamondHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment fragment;
    public final HomeActivity activity;
    public final Member member;
    public final ViewDiamondsHolder sharedState;
    /**
     * The transactions LiveData, read again on every count and bind, so the adapter always
     * reflects the list currently held by the view model.
     */
    public final MutableLiveData diamondsData;
    /**
     * One Calendar shared by every data-row bind; each bind sets its time before reading the
     * weekday, so no state carries over between rows.
     */
    public final Calendar calendar;

    public DiamondHistoryAdapter(HomeActivity homeActivity, Member member, Fragment fragment, ViewDiamondsHolder viewDiamondsHolder) {
        this.activity = homeActivity;
        this.member = member;
        this.fragment = fragment;
        this.sharedState = viewDiamondsHolder;
        this.diamondsData = homeActivity.getHomeViewModel().transactions;
        this.calendar = Calendar.getInstance();
    }

    // One extra row at the end holds the totals
    @Override public final int getItemCount() {

          ArrayList list = (ArrayList) this.diamondsData.getValue();
          int size = 0;
          // A null list gives 0 rows; otherwise the result is size plus one for the totals row, so
          // 3 items give 4 and an empty list still gives the single totals row.
          if ((list != null ? Integer.valueOf(list.size()) : null) != null) {
               ArrayList currentList = (ArrayList) this.diamondsData.getValue();
               Integer count = currentList != null ? Integer.valueOf(currentList.size()) : null;
               size = count.intValue() + 1;
          }
          return size;
     }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
          DiamondViewHolder holder = (DiamondViewHolder) viewHolder;
          Object dataList = this.diamondsData.getValue();
          DiamondHistoryAdapter adapter = holder.adapter;
          // The index one past the last item is the totals row, e.g. with 3 items, position 3
          // takes this branch and positions 0 to 2 bind data.
          if (position == ((ArrayList) dataList).size()) {
               double totalDiamonds = 0.0;
               double withdrawalAmount = 0.0;
               double diamondsTotalAmount = 0.0;
               // Eight running sums, one per diamond text view column.
               ArrayList diamondsRowTotal = CollectionsKt.arrayListOf(new Double[]{Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0)});
               Object allItems = adapter.diamondsData.getValue();
               Iterator it = ((ArrayList) allItems).iterator();
               while (it.hasNext()) {
                    DiamondItem diamondItem = (DiamondItem) it.next();
                    // The amounts are stored as strings and parsed here, so a non-numeric value
                    // makes parseDouble throw NumberFormatException during the bind.
                    totalDiamonds += Double.parseDouble(diamondItem.getTotal_diamonds());
                    withdrawalAmount += Double.parseDouble(diamondItem.getWithdrawal_amount());
                    diamondsTotalAmount += Double.parseDouble(diamondItem.getDiamonds_total_amount());
                    Iterable diamondsWithPrice = diamondItem.getDiamonds_with_price();
                    if (diamondsWithPrice != null) {
                         int column = 0;
                         for (Object element : diamondsWithPrice) {
                              int nextColumn = column + 1;
                              Diamond diamond = (Diamond) element;
                              // Column n collects the n-th diamond of every item, e.g. two items
                              // with 1.5 and 2.0 in column 0 give 3.5.
                              double columnSum = ((Number) diamondsRowTotal.get(column)).doubleValue();
                              diamondsRowTotal.set(column, Double.valueOf(diamond.getDiamond() + columnSum));
                              column = nextColumn;
                         }
                    }
               }
               ItemDiamondsHistoryBinding binding = holder.binding;
               // Holders are recycled, so the totals row hides edit and delete and drops a data
               // row's tap listener; data rows show and set them again.
               binding.ibEdit.setVisibility(View.GONE);
               binding.getRoot().setOnClickListener(null);
               binding.ibDelete.setVisibility(View.GONE);
               ArrayList currentList = (ArrayList) adapter.diamondsData.getValue();
               int dayCount = currentList != null ? currentList.size() : 0;
               // The label joins the total string, the number of items counted as days, and the
               // days string, e.g. 5 items give the total text followed by " (5 " and the days
               // text and ")".
               binding.txtDate.setText(adapter.activity.getString(R.string.total) + " (" + dayCount + " " + adapter.activity.getString(R.string.days) + ")");
               TextView[] tvDiamondArray = new TextView[]{binding.tvDiamond1, binding.tvDiamond2, binding.tvDiamond3, binding.tvDiamond4, binding.tvDiamond5, binding.tvDiamond6, binding.tvDiamond7, binding.tvDiamond8};
               int column = 0;
               // Walks the eight text views in the same order as the eight sums, so index column pairs
               // a view with its column.
               for (Object textView : CollectionsKt.arrayListOf(tvDiamondArray)) {
                    int nextColumn = column + 1;
                    // The column's sum is passed as the format argument to the double-digit format
                    // resource.
                    String columnTotal = adapter.activity.getString(R.string.format_double_digit, diamondsRowTotal.get(column));
                    String format = String.format(columnTotal);
                    ((TextView) textView).setText(format);
                    column = nextColumn;
               }
               // Each bind of the totals row replaces these view model values, so anything
               // observing them gets the sums just computed.
               adapter.activity.getHomeViewModel().totalDiamonds.setValue(Double.valueOf(totalDiamonds));
               adapter.activity.getHomeViewModel().totalAmount.setValue(Double.valueOf(diamondsTotalAmount));
               adapter.activity.getHomeViewModel().totalWithdrawal.setValue(Double.valueOf(withdrawalAmount));
               binding.tvTotalDiamonds.setText(String.format(adapter.activity.getString(R.string.format_double_digit), totalDiamonds));
               binding.tvWithdrawal.setText(String.format(adapter.activity.getString(R.string.format_double_digit), withdrawalAmount));
               binding.tvTotal.setText(String.format(adapter.activity.getString(R.string.format_double_digit), diamondsTotalAmount));
               // The totals row uses a theme colour; data rows replace it with a drawable
               // background when the holder is rebound.
               binding.getRoot().setBackgroundColor(AppUtils.resolveThemeColor(adapter.activity, R.attr.light_primary_300));

               return;
          }
          DiamondItem diamondItem = (DiamondItem) ((ArrayList) dataList).get(position);
          ItemDiamondsHistoryBinding binding = holder.binding;
          // Undoes the hiding done for the totals row in this recycled holder.
          binding.ibEdit.setVisibility(View.VISIBLE);
          ImageButton deleteButton = binding.ibDelete;
          deleteButton.setVisibility(View.VISIBLE);
          // The item date is in milliseconds and drives both the weekday lookup and the dd/MM/yyyy
          // text.
          adapter.calendar.setTimeInMillis(diamondItem.getDate());
          // Calendar.DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, matching the cases below.
          int dayOfWeek = adapter.calendar.get(Calendar.DAY_OF_WEEK);
          AppLogger.log(dayOfWeek);
          Context context = adapter.activity;
          String dayName;
          switch (dayOfWeek) {
               case 1:
                    dayName = context.getString(R.string.sunday);
                    break;
               case 2:
                    dayName = context.getString(R.string.monday);
                    break;
               case 3:
                    dayName = context.getString(R.string.tuesday);
                    break;
               case 4:
                    dayName = context.getString(R.string.wednesday);
                    break;
               case 5:
                    dayName = context.getString(R.string.thursday);
                    break;
               case 6:
                    dayName = context.getString(R.string.friday);
                    break;
               case 7:
                    dayName = context.getString(R.string.saturday);
                    break;
               default:
                    // Calendar never returns a day outside 1 to 7, but any other value would fall
                    // back to the Sunday label.
                    dayName = context.getString(R.string.sunday);
                    break;
          }
          binding.txtDate.setText(DateFormatter.format("dd/MM/yyyy", diamondItem.getDate()) + " (" + dayName + ")");
          Iterable diamondsWithPrice = diamondItem.getDiamonds_with_price();
          TextView[] tvDiamondArray = new TextView[]{binding.tvDiamond1, binding.tvDiamond2, binding.tvDiamond3, binding.tvDiamond4, binding.tvDiamond5, binding.tvDiamond6, binding.tvDiamond7, binding.tvDiamond8};
          ArrayList bandTexts = CollectionsKt.arrayListOf(tvDiamondArray);
          // All eight views are cleared first, so a recycled holder that showed a row with more
          // diamonds keeps no stale values in the extra columns.
          for (TextView bandText : tvDiamondArray) bandText.setText("");
          if (diamondsWithPrice != null) {
               int column = 0;
               for (Object diamond : diamondsWithPrice) {
                    int nextColumn = column + 1;
                    ((TextView) bandTexts.get(column)).setText(context.getString(R.string.format_double_digit, Double.valueOf(((Diamond) diamond).getDiamond())));
                    column = nextColumn;
               }
          }
          binding.tvWithdrawal.setText(context.getString(R.string.format_double_digit, Double.valueOf(Double.parseDouble(diamondItem.getWithdrawal_amount()))));
          binding.tvTotalDiamonds.setText(context.getString(R.string.format_double_digit, Double.valueOf(Double.parseDouble(diamondItem.getTotal_diamonds()))));
          String total = context.getString(R.string.format_double_digit, Double.valueOf(Double.parseDouble(diamondItem.getDiamonds_total_amount())));
          binding.tvTotal.setText(String.format(total));
          // Even positions get one rounded drawable and odd positions the other, e.g. rows 0 and 2
          // share a background and row 1 differs.
          if (position % 2 == 0) binding.getRoot().setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_filled_bg)); else binding.getRoot().setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_filled_bg_1));

          LinearLayout root = binding.getRoot();

          // The edit button and the whole row both get an EditClickListener for this item. They
          // differ only in the last argument, 0 for the button and 1 for the row.
          EditClickListener editClickListener = new EditClickListener(holder, diamondItem, 0);
          binding.ibEdit.setOnClickListener(editClickListener);
          // The delete listener holds the position as it was at bind time.
          DeleteClickListener deleteClickListener = new DeleteClickListener(adapter, diamondItem, position, 0);
          deleteButton.setOnClickListener(deleteClickListener);
          root.setOnClickListener(new EditClickListener(holder, diamondItem, 1));
     }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          // The row is inflated without being attached to the parent, as RecyclerView attaches it
          // itself; DiamondViewHolder then builds the binding from it.
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diamonds_history, parent, false);
          return new DiamondViewHolder(this, view);
     }

}
