package ingen.oasis.o2o.interapp;

import java.awt.Component;

import norian.email.IMessageItem;
import norian.email.editor.IContentViewer;

public class NorianEmailViewer implements IContentViewer{

	IMessageItem item;
	NorianEmailViewer_panel v;

	public Component getComponent(){
		return v;
	}

	/**
	 * Writes back only when the panel holds a file that the user has opened for editing, keeping the
	 * item's content type. Otherwise the item is left as it was.
	 */
	public void commitChanges()throws Exception{
		if (v.getFile() != null && !v.bFirstEdit)
			item.setContent(item.getContentType(), v.getFile());
	}

	public NorianEmailViewer(IMessageItem item)throws Exception{
		this.item = item;
		v = new NorianEmailViewer_panel();
		v.setValues(item);

	}

}
