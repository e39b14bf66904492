/*
 * Base for the state-machine handlers that UnmarshallingContext keeps on a stack, one per object
 * being filled. Any event method a subclass does not take over throws a SAXException naming the
 * event, the current state and the owner's class. The protected helpers move control between
 * handlers. Spawning pushes a child handler together with the parent state to resume at. Reverting
 * pops the current handler, lets the parent resume through leaveChild, and replays to the parent
 * the event that ended the child.
 */
package test.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public abstract class AbstractUnmarshallingEventHandlerImpl
    implements UnmarshallingEventHandler
{

    public final UnmarshallingContext context;
    /**
     * Current state of the subclass machine; it starts at 0.
     */
    protected int state;

    // stateTextTypes holds one character per state; text is asked for through
    // UnmarshallingContext.pushAttributes, so the string is not kept.
    public AbstractUnmarshallingEventHandlerImpl(UnmarshallingContext context, String stateTextTypes) {
        this.context = context;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        unexpected((("start tag <"+ ___local)+">"));
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        unexpected((("end tag </"+ ___local)+">"));
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        unexpected(("attribute "+ ___local));
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        unexpected(("end of attribute "+ ___local));
    }

    /**
     * Called on the parent when the handler above it is popped; nextState is the memento stored
     * when that child was pushed.
     */
    public void leaveChild(int nextState)
        throws SAXException
    {
        state = nextState;
    }

    private void unexpected(String event)
        throws SAXException
    {
        // Example for an owner of class test.impl.PrincipalImpl: unexpected start tag <password>
        // in state 0 of test.impl.PrincipalImpl.
        throw new SAXException(((((("unexpected "+ event)+" in state ")+ state)+" of ")+ owner().getClass().getName()));
    }

    protected final void spawnHandlerFromEnterElement(UnmarshallingEventHandler handler, int memento, String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        // The child is pushed before it sees the start tag, so it owns its own element from the
        // first event on.
        context.pushContentHandler(handler, memento);
        handler.enterElement(___uri, ___local, ___qname, __atts);
    }

    protected final Object spawnWildcard(int memento, String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        UnmarshallableObject child = context.createElement(___uri, ___local);
        // A name with no rootTagMap entry is skipped along with everything inside it. No child is
        // pushed, so the parent moves straight to memento and null is returned.
        if (child == null) {
            context.skipElement();
            state = memento;
            return null;
        }
        spawnHandlerFromEnterElement(child.createUnmarshaller(context), memento, ___uri, ___local, ___qname, __atts);
        return child;
    }

    protected final void revertToParentFromEnterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
        // Popping first makes the parent current, so the parent gets the event as if the child had
        // never been there.
        context.popContentHandler();
        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
    }

    protected final void revertToParentFromLeaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        context.popContentHandler();
        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
    }

    protected final void revertToParentFromEnterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        context.popContentHandler();
        context.getCurrentHandler().enterAttribute(___uri, ___local, ___qname);
    }

    protected final void revertToParentFromLeaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
        context.popContentHandler();
        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
    }

    protected final void revertToParentFromText(String value)
        throws SAXException
    {
        context.popContentHandler();
        context.getCurrentHandler().handleText(value);
    }

    protected final void handleUnexpectedTextException(String value, RuntimeException e)
        throws SAXException
    {
        throw new SAXException((("unexpected text \""+ value)+"\""), e);
    }

    protected final void handleParseConversionException(Exception e)
        throws SAXException
    {
        throw new SAXException(("cannot convert the text: "+ e), e);
    }

}
