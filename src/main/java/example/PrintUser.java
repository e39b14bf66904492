/*
 * Reads the user document from the file named by the first argument and prints its name and
 * password. It then marshals the same object back to standard output as indented XML.
 */
package example;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import test.User;

public class PrintUser {

    public static void main(String[] args)
        throws Exception
    {
        JAXBContext jc = JAXBContext.newInstance("test");
        User user = ((User) jc.createUnmarshaller().unmarshal(new File(args[0])));
        System.out.println(("name: "+ user.getName()));
        System.out.println(("password: "+ user.getPassword()));
        Marshaller marshaller = jc.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(user, System.out);
    }

}
