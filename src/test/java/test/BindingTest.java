/*
 * Exercises the binding through a JAXBContext for package test: unmarshalling from text and DOM,
 * marshalling to text and DOM, round trips and rejected input. It also marshals straight into an
 * UnmarshallingContext whose handler stack was seeded by hand. setUp gives each test a fresh
 * context.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.MarshalException;
import javax.xml.bind.UnmarshalException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.AttributesImpl;

import test.impl.runtime.UnmarshallableObject;
import test.impl.runtime.UnmarshallingContext;

public class BindingTest {

    private final ObjectFactory factory = new ObjectFactory();
    private JAXBContext jc;

    @Before
    public void setUp() throws Exception {
        jc = JAXBContext.newInstance("test");
    }

    private Object unmarshal(String xml) throws Exception {
        return jc.createUnmarshaller().unmarshal(new InputSource(new StringReader(xml)));
    }

    private User user(String name, String password) throws Exception {
        User user = factory.createUser();
        user.setName(name);
        user.setPassword(password);
        return user;
    }

    // pushes the own Unmarshaller of an empty object first, as a parent would before handing over its content
    private UnmarshallingContext contextFor(Object empty) throws Exception {
        UnmarshallingContext context = (UnmarshallingContext) jc.createUnmarshaller().getUnmarshallerHandler();
        context.pushContentHandler(((UnmarshallableObject) empty).createUnmarshaller(context), 0);
        return context;
    }

    @Test
    public void unmarshalsUser() throws Exception {
        User user = (User) unmarshal("<user>\n  <name>alice</name>\n  <password>s3cret</password>\n</user>");
        assertEquals("alice", user.getName());
        assertEquals("s3cret", user.getPassword());
    }

    @Test
    public void rejectsPasswordBeforeNameAndUnknownRootElement() {
        // The second document fails in UnmarshallingContext.startElement: group has no rootTagMap
        // entry, so no root handler can be created.
        assertThrows(UnmarshalException.class, () -> unmarshal("<user><password>s3cret</password><name>alice</name></user>"));
        assertThrows(UnmarshalException.class, () -> unmarshal("<group><name>staff</name></group>"));
    }

    @Test
    public void marshalsUserAndReadsItBack() throws Exception {
        User user = user("alice", "s3cret");
        StringWriter out = new StringWriter();
        jc.createMarshaller().marshal(user, out);
        // Default marshaller output is unformatted, so the elements appear with no whitespace
        // between them.
        assertTrue(out.toString(), out.toString().contains("<user><name>alice</name><password>s3cret</password></user>"));
        assertEquals(user, unmarshal(out.toString()));
    }

    @Test
    public void marshalsUserIntoDomAndReadsItBack() throws Exception {
        // An empty password survives the DOM round trip, because even with no characters events
        // endElement hands the collected "" to the handler.
        User user = user("alice", "");
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        jc.createMarshaller().marshal(user, document);
        // The Document is read from its root element through DOMScanner.
        assertEquals(user, jc.createUnmarshaller().unmarshal(document));
    }

    @Test
    public void userWithoutPasswordIsNotMarshalled() {
        // The null password makes XMLSerializer.text report a missing object; the test expects
        // this to end as a MarshalException that names the Password field.
        MarshalException e = assertThrows(MarshalException.class, () -> jc.createMarshaller().marshal(user("alice", null), new StringWriter()));
        assertTrue(e.toString(), e.toString().contains("Password"));
    }

    @Test
    public void groupAndRootComeBackThroughTheirOwnUnmarshallers() throws Exception {
        GroupType group = factory.createGroupType();
        group.setName("staff");
        group.getAny().add(user("alice", "a"));
        group.getAny().add(user("bob", "b"));
        UnmarshallingContext context = contextFor(factory.createGroupType());
        // The context is a ContentHandler, so marshalling sends events straight into it. Because
        // its stack is not empty, the start tag goes to the seeded handler rather than creating a
        // new root.
        jc.createMarshaller().marshal(group, context);
        // getResult returns the owner of the seeded handler, which must now equal the marshalled
        // group.
        assertEquals(group, context.getResult());

        RootType root = factory.createRootType();
        root.setAny(user("carol", "c"));
        context = contextFor(factory.createRootType());
        jc.createMarshaller().marshal(root, context);
        assertEquals(root, context.getResult());
    }

    @Test
    public void skipsUnknownElementAmongGroupElements() throws Exception {
        GroupType group = factory.createGroupType();
        UnmarshallingContext context = contextFor(group);
        AttributesImpl none = new AttributesImpl();
        // names made at run time, not interned, as some parsers hand them over
        context.startElement(new String(""), new String("name"), "name", none);
        context.characters("staff".toCharArray(), 0, 5);
        // startElement and endElement intern these copies, so the handler's == test on "name"
        // still matches.
        context.endElement(new String(""), new String("name"), "name");
        // If <other> is skipped, the nested <user> moves skipDepth from 1 to 2 and back, and
        // </other> brings it to 0, so no handler sees them. The one user expected in getAny is the
        // one marshalled afterwards.
        context.startElement("", "other", "other", none);
        context.startElement("", "user", "user", none);
        context.endElement("", "user", "user");
        context.endElement("", "other", "other");
        // Marshalling feeds a whole <user> element to the group handler as its next content.
        jc.createMarshaller().marshal(user("alice", "a"), context);
        assertEquals("staff", group.getName());
        assertEquals(Arrays.asList(user("alice", "a")), group.getAny());
    }

}
