/*
 * Supplies the e-mail editor with a new NorianEmailViewer, and so a new panel, for each message
 * item.
 */
package ingen.oasis.o2o.interapp;

import norian.email.IMessageItem;
import norian.email.editor.IContentViewer;
import norian.email.editor.IContentViewerFactory;

public class NorianEmailViewerFactory implements IContentViewerFactory{

	public IContentViewer getViewer(IMessageItem item)throws Exception{
		return new NorianEmailViewer(item);
	}

}
