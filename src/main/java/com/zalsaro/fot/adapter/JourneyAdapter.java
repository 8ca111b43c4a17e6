/*
 * Lists journeys in a RecyclerView, showing the route as "from - to" and the journey date, and
 * hands the journey's PNR to a LaunchListener when a row is tapped. The listener is the Context
 * passed to the constructor, so whatever builds the adapter must pass a context that implements
 * LaunchListener.
 */
package com.zalsaro.fot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsaro.fot.R;
import com.zalsaro.fot.listener.LaunchListener;
import com.zalsaro.fot.model.Journey;

import java.util.List;

public class JourneyAdapter extends RecyclerView.Adapter<JourneyAdapter.ViewHolder> {
  
  private Context context;
  private List<Journey> journeys;
  private LaunchListener listener;
  
  public JourneyAdapter(Context context, List<Journey> journeys) {
    this.context = context;
    this.journeys = journeys;
    // The cast throws ClassCastException if the context does not implement LaunchListener.
    listener = (LaunchListener) context;
  }
  
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_journey, parent, false));
  }
  
  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Journey journey = journeys.get(position);
    
    // For example, stations A and B show as "A - B".
    holder.tvFrom.setText(String.format("%s - %s", journey.getFromStation(),
        journey.getToStation()));
    holder.tvDate.setText(journey.getJourneyDate());
    
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View view) {
        listener.onLaunch(journey.getPnr());
      }
    });
  }
  
  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return journeys==null?0:journeys.size();
  }
  
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_from_to)
    TextView tvFrom;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_find_food)
    ImageView ivFindFood;
    /**
     * Holds the same row view given to super; the click handler is attached to it.
     */
    View itemView;
  
    ViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      ButterKnife.bind(this, itemView);
    }
  }
}
