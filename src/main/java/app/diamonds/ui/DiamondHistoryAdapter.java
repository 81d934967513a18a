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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;


/**
 * Lists a member's diamond items, one row per item, plus a final totals row that sums every item
 * and publishes the sums to the home view model.
 */
public final class DiamondHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment fragment;
    public final HomeActivity activity;
    public final Member member;
    public final ViewDiamondsHolder sharedState;
    public final MutableLiveData diamondsData;
    public final Calendar calendar;

    public DiamondHistoryAdapter(HomeActivity homeActivity, Member member, Fragment fragment, ViewDiamondsHolder viewDiamondsHolderManager) {
        this.activity = homeActivity;
        this.member = member;
        this.fragment = fragment;
        this.sharedState = viewDiamondsHolderManager;
        // Keeps the view model's holder itself, not a copy of the list, so every count and bind
        // reads the current list.
        this.diamondsData = homeActivity.getHomeViewModel().transactions;
        this.calendar = Calendar.getInstance();
    }

    // One extra row at the end holds the totals
    @Override public final int getItemCount() {

          ArrayList diamondsData = (ArrayList) this.diamondsData.getValue();
          int size = 0;
          // Row count is list size + 1, e.g. 5 items give 6 rows; with no list at all it is 0, so
          // no totals row is shown.
          if ((diamondsData != null ? Integer.valueOf(diamondsData.size()) : null) != null) {
               ArrayList diamondsData1 = (ArrayList) this.diamondsData.getValue();
               Integer count = diamondsData1 != null ? Integer.valueOf(diamondsData1.size()) : null;
               size = count.intValue() + 1;
          }
          return size;
     }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
          DiamondViewHolder holder = (DiamondViewHolder) viewHolder;
          Object dataList = this.diamondsData.getValue();
          DiamondHistoryAdapter adapter = holder.adapter;
          // The position one past the last item is the totals row; it is rebuilt from the whole
          // list on every bind.
          if (i == ((ArrayList) dataList).size()) {
               double total_diamonds = 0.0;
               double withdrawal_amount = 0.0;
               double diamonds_total_amount = 0.0;
               // Eight running sums, one per diamond column; an item with more than eight priced
               // diamonds would index past them.
               ArrayList diamondsRowTotal = CollectionsKt.arrayListOf(new Double[]{Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0), Double.valueOf(0)});
               Object allItems = adapter.diamondsData.getValue();
               Iterator it = ((ArrayList) allItems).iterator();
               while (it.hasNext()) {
                    DiamondItem diamondItem = (DiamondItem) it.next();
                    // Each amount string must parse as a number; Double.parseDouble throws on null
                    // or non-numeric text.
                    total_diamonds += Double.parseDouble(diamondItem.getTotal_diamonds());
                    withdrawal_amount += Double.parseDouble(diamondItem.getWithdrawal_amount());
                    diamonds_total_amount += Double.parseDouble(diamondItem.getDiamonds_total_amount());
                    Iterable iterable = diamondItem.getDiamonds_with_price();
                    if (iterable != null) {
                         int i2 = 0;
                         for (Object obj : iterable) {
                              int i3 = i2 + 1;
                              Diamond diamond = (Diamond) obj;
                              // Column i2 collects the i2-th diamond of every item, e.g. two items
                              // with 1.5 and 2.0 in column 0 give 3.5.
                              double total_diamonds1 = ((Number) diamondsRowTotal.get(i2)).doubleValue();
                              diamondsRowTotal.set(i2, Double.valueOf(diamond.getDiamond() + total_diamonds1));
                              i2 = i3;
                         }
                    }
               }
               ItemDiamondsHistoryBinding fragmentMembersListBinding = holder.binding;
               // Holders are recycled, so the totals row hides edit and delete (8 is View.GONE)
               // and drops a data row's tap listener; data rows show and set them again.
               fragmentMembersListBinding.ibEdit.setVisibility(8);
               fragmentMembersListBinding.getRoot().setOnClickListener(null);
               ((ImageButton) fragmentMembersListBinding.ibDelete).setVisibility(8);
               ArrayList currentList = (ArrayList) adapter.diamondsData.getValue();
               // The label shows the number of items in the list.
               int dayCount = currentList != null ? currentList.size() : 0;
               ((TextView) fragmentMembersListBinding.txtDate).setText(adapter.activity.getString(R.string.total) + " (" + dayCount + " " + adapter.activity.getString(R.string.days) + ")");
               TextView[] tvDiamondArray = new TextView[]{(TextView) fragmentMembersListBinding.tvDiamond1, (TextView) fragmentMembersListBinding.tvDiamond2, (TextView) fragmentMembersListBinding.tvDiamond3, (TextView) fragmentMembersListBinding.tvDiamond4, (TextView) fragmentMembersListBinding.tvDiamond5, (TextView) fragmentMembersListBinding.tvDiamond6, (TextView) fragmentMembersListBinding.tvDiamond7, (TextView) fragmentMembersListBinding.tvDiamond8};
               int i4 = 0;
               // Walks the eight text views in the same order as the eight sums, so index i4 pairs
               // a view with its column.
               for (Object textView : CollectionsKt.arrayListOf(tvDiamondArray)) {
                    int i5 = i4 + 1;
                    String string = adapter.activity.getString(R.string.format_double_digit, diamondsRowTotal.get(i4));
                    String format = String.format(string, Arrays.copyOf(new Object[0], 0));
                    ((TextView) textView).setText(format);
                    i4 = i5;
               }
               // The view model totals are recalculated only when this row binds, not when the
               // list changes.
               adapter.activity.getHomeViewModel().totalDiamonds.setValue(Double.valueOf(total_diamonds));
               adapter.activity.getHomeViewModel().totalAmount.setValue(Double.valueOf(diamonds_total_amount));
               adapter.activity.getHomeViewModel().totalWithdrawal.setValue(Double.valueOf(withdrawal_amount));
               TextView textView2 = (TextView) fragmentMembersListBinding.tvTotalDiamonds;
               String string2 = adapter.activity.getString(R.string.format_double_digit);
               String format2 = String.format(string2, Arrays.copyOf(new Object[]{total_diamonds}, 1));
               textView2.setText(format2);
               TextView textView3 = (TextView) fragmentMembersListBinding.tvWithdrawal;
               String string3 = adapter.activity.getString(R.string.format_double_digit);
               String format3 = String.format(string3, Arrays.copyOf(new Object[]{withdrawal_amount}, 1));
               textView3.setText(format3);
               TextView textView4 = (TextView) fragmentMembersListBinding.tvTotal;
               String string4 = adapter.activity.getString(R.string.format_double_digit);
               String format4 = String.format(string4, Arrays.copyOf(new Object[]{diamonds_total_amount}, 1));
               textView4.setText(format4);
               ((LinearLayout) fragmentMembersListBinding.getRoot()).setBackgroundColor(AppUtils.resolveThemeColor(adapter.activity, R.attr.light_primary_300));

               return;
          }
          Object obj2 = ((ArrayList) dataList).get(i);
          DiamondItem diamondItem2 = (DiamondItem) obj2;
          ItemDiamondsHistoryBinding fragmentMembersListBinding2 = holder.binding;
          // 0 is View.VISIBLE, undoing the hiding done for the totals row in this recycled holder.
          fragmentMembersListBinding2.ibEdit.setVisibility(0);
          View deleteButton = (ImageButton) fragmentMembersListBinding2.ibDelete;
          deleteButton.setVisibility(0);
          // One Calendar is shared by all rows; it is reset to this item's date before reading the
          // weekday.
          adapter.calendar.setTimeInMillis(diamondItem2.getDate());
          // Field 7 is Calendar.DAY_OF_WEEK, which runs 1 for Sunday to 7 for Saturday, matching
          // the cases below.
          int dayOfWeek = adapter.calendar.get(7);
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
                    dayName = context.getString(R.string.sunday);
                    break;
          }
          ((TextView) fragmentMembersListBinding2.txtDate).setText(DateFormatter.format("dd/MM/yyyy", diamondItem2.getDate()) + " (" + dayName + ")");
          Iterable diamondsWithPrice = diamondItem2.getDiamonds_with_price();
          TextView[] tvDiamondArray2 = new TextView[]{(TextView) fragmentMembersListBinding2.tvDiamond1, (TextView) fragmentMembersListBinding2.tvDiamond2, (TextView) fragmentMembersListBinding2.tvDiamond3, (TextView) fragmentMembersListBinding2.tvDiamond4, (TextView) fragmentMembersListBinding2.tvDiamond5, (TextView) fragmentMembersListBinding2.tvDiamond6, (TextView) fragmentMembersListBinding2.tvDiamond7, (TextView) fragmentMembersListBinding2.tvDiamond8};
          ArrayList arrayList2 = CollectionsKt.arrayListOf(tvDiamondArray2);
          for (TextView bandText : tvDiamondArray2) bandText.setText("");
          if (diamondsWithPrice != null) {
               int i2 = 0;
               for (Object obj3 : diamondsWithPrice) {
                    int i3 = i2 + 1;
                    ((TextView) arrayList2.get(i2)).setText(context.getString(R.string.format_double_digit, Double.valueOf(((Diamond) obj3).getDiamond())));
                    i2 = i3;
               }
          }
          ((TextView) fragmentMembersListBinding2.tvWithdrawal).setText(context.getString(R.string.format_double_digit, Double.valueOf(Double.parseDouble(diamondItem2.getWithdrawal_amount()))));
          ((TextView) fragmentMembersListBinding2.tvTotalDiamonds).setText(context.getString(R.string.format_double_digit, Double.valueOf(Double.parseDouble(diamondItem2.getTotal_diamonds()))));
          TextView textView5 = (TextView) fragmentMembersListBinding2.tvTotal;
          String string5 = context.getString(R.string.format_double_digit, Double.valueOf(Double.parseDouble(diamondItem2.getDiamonds_total_amount())));
          String format5 = String.format(string5, Arrays.copyOf(new Object[0], 0));
          textView5.setText(format5);
          // Even and odd positions alternate backgrounds, e.g. rows 0 and 2 share one, row 1 the
          // other.
          if (i % 2 == 0) ((LinearLayout) fragmentMembersListBinding2.getRoot()).setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_filled_bg)); else ((LinearLayout) fragmentMembersListBinding2.getRoot()).setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_filled_bg_1));
          LinearLayout linearLayout = (LinearLayout) fragmentMembersListBinding2.getRoot();

          EditClickListener editClickListener = new EditClickListener(holder, diamondItem2, 0);
          fragmentMembersListBinding2.ibEdit.setOnClickListener(editClickListener);
          // The position is captured at bind time and travels with the delete listener.
          DeleteClickListener deleteClickListener = new DeleteClickListener(adapter, diamondItem2, i, 0);
          deleteButton.setOnClickListener(deleteClickListener);
          linearLayout.setOnClickListener(new EditClickListener(holder, diamondItem2, 1));
     }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
          // Inflated without attaching; the RecyclerView adds the view itself.
          View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_diamonds_history, (ViewGroup) recyclerView, false);
          return new DiamondViewHolder(this, view);
     }

}
