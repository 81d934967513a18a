package com.misavio.diamonddiaryonline;

import android.os.Bundle;
import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;
import com.misavio.diamonddiary.R;

import diary.app.core.CancelClickListener;
import diary.app.core.InstructionClickListener;
import app.events.BaseLocaleActivity;

import java.util.HashMap;

public final class BackupInstructionsActivity extends BaseLocaleActivity {
  public HashMap _$_findViewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any lookup; otherwise findViewById returns null and the
    // setOnClickListener calls below throw.
    this.setContentView(R.layout.activity_backup_instructions);
    ((MaterialRippleLayout)_$_findCachedViewById(R.id.mrlLetsGo)).setOnClickListener(new InstructionClickListener(0, this));
    ((MaterialRippleLayout)_$_findCachedViewById(R.id.mrlCancel)).setOnClickListener(new CancelClickListener(this));
    ((MaterialRippleLayout)_$_findCachedViewById(R.id.mrlVideoGuide)).setOnClickListener(new InstructionClickListener(1, this));
  }

  // Looks up a view once and keeps it for later calls.
  public View _$_findCachedViewById(int id) {
    if(this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
    // A null lookup is stored as null, so an id missing from the layout is looked up again on
    // every call.
    if(view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }
}
