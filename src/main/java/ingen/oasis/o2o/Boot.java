/*
 * Registers the O2O module with the host application at startup through two entry points, one per
 * boot-sequence interface. Both install the same three shared factories in Routines, which other
 * code such as SelectAndMove reads back through Routines.getDocumentFactory(). The BootSequence
 * path also plugs the module into host registries: file and email viewers, attachment applications
 * and features, drop translators, and a feature added to the sequence itself.
 */
package ingen.oasis.o2o;

import ingen.oasis.core.BootSequence;
import ingen.oasis.core.DropActions;
import ingen.oasis.core.IBoot;
import ingen.oasis.core.awi.IBootSequence;
import ingen.oasis.o2o.attachments.SelectAndMove;
import ingen.oasis.o2o.data.DocumentFactory;
import ingen.oasis.o2o.data.PartyFactory;
import ingen.oasis.o2o.feature.CurrentO2OMaps;
import ingen.oasis.o2o.interapp.DropTranslator;
import ingen.oasis.o2o.interapp.Mapper;
import ingen.oasis.o2o.interapp.NorianEmailViewerFactory;
import ingen.oasis.o2o.interapp.PATDropTranslator;
import ingen.oasis.o2o.print.AttachmentApplication;
import ingen.oasis.o2o.print.AttachmentPreview_O2O;
import ingen.oasis.swing.attachments.AttachmentApplicationFactory;
import ingen.oasis.swing.attachments.AttachmentFeatureFactory;

import norian.email.editor.ContentViewerRegistry;
import norian.swing.FileViewerFactory;

public class Boot implements IBoot, ingen.oasis.core.awi.IBoot {


    /* (non-Javadoc)
     * @see ingen.oasis.core.awi.IBoot#registerFeatures(ingen.oasis.core.awi.IBootSequence)
     */
    @Override
    public void registerFeatures(IBootSequence ibs) {
        // Only the shared factories are set on this path; no viewers, translators or features are
        // registered.
        Routines.setDocumentFactory(new DocumentFactory());
        Routines.setPartyFactory(new PartyFactory());
        Routines.setMapper(new Mapper());
    }

    /* (non-Javadoc)
     * @see ingen.oasis.core.IBoot#registerFeatures(ingen.oasis.core.BootSequence)
     */
    @Override
    public void registerFeatures(BootSequence bs) {
        System.out.println("Loading OASIS 2 OASIS ....");
        Routines.setDocumentFactory(new DocumentFactory());
        Routines.setPartyFactory(new PartyFactory());
        Routines.setMapper(new Mapper());
        // One preview instance serves both the O2O and O2OZ extensions, and one email viewer below
        // serves both the o2o and o2oz content keys.
        AttachmentPreview_O2O ap = new AttachmentPreview_O2O();
        FileViewerFactory.getInstance().addViewer("O2O", ap);
        FileViewerFactory.getInstance().addViewer("O2OZ", ap);
        AttachmentApplicationFactory.addApplication(new AttachmentApplication());
        AttachmentFeatureFactory.getInstance().addFeature(new SelectAndMove());
        DropActions.getInstance().addTranslator(new DropTranslator());
        DropActions.getInstance().addTranslator(new PATDropTranslator());
        NorianEmailViewerFactory eh = new NorianEmailViewerFactory();
        ContentViewerRegistry.getInstance().addHandler("o2o", eh);
        ContentViewerRegistry.getInstance().addHandler("o2oz", eh);
        bs.addFeature(new CurrentO2OMaps());
    }

}
