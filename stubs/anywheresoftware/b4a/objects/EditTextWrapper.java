// Stand-in for the B4A runtime's EditTextWrapper: a text field whose Enter key raises eventName_enterpressed.
package anywheresoftware.b4a.objects;

import android.view.KeyEvent;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends LabelWrapper {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_enterpressed"))
			getObject().setOnEditorActionListener((v, actionId, event) -> {
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
					ba.raiseEvent(this, eventName + "_enterpressed");
				return true;
			});
	}
}
