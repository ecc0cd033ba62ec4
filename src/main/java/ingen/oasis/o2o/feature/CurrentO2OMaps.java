/*
 * Menu feature that, when triggered, gets a user context for the triggering component and opens
 * the current O2O maps dialog, showing any failure in a message box.
 */
package ingen.oasis.o2o.feature;

import ingen.oasis.core.FeatureAction;
import ingen.oasis.core.FeatureWrapper;
import ingen.oasis.o2o.dlg.CurrentMaps_dialog;

import istad.chs.UserContext;
import istad.chs.UserLogin;
import istad.swing.Message;

public class CurrentO2OMaps extends FeatureWrapper{

	public CurrentO2OMaps(){
		super("ingen.oasis.o2o.feature.CurrentO2OMaps",
					"Current O2O Maps",
					"1.0",
					"",
					null);
	}

	public void action(FeatureAction action){
		try{
			UserContext context = UserLogin.getContext(action.getComponent(),64, 32);
			CurrentMaps_dialog.activate(action.getComponent(),context);
		}catch(Exception ex){
			Message.msg(action.getComponent(),"Error showing o2o map.", ex);
		}
	}


}
