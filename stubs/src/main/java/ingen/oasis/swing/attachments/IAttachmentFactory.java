/* Stand-in for the OASIS host: a record that attachments belong to (the plug-in calls nothing on it). */
package ingen.oasis.swing.attachments;

public interface IAttachmentFactory
{
}
