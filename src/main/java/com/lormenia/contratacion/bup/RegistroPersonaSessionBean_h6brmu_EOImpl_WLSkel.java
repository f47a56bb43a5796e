/*
 * Runs remote calls for the person-registration session object on the target object obj, choosing
 * the operation by an integer method id. The first invoke reads each argument from the request
 * stream in declared order, casts obj to RegistroPersonaSession or EJBObject, and calls the
 * method. It then ties the transaction context to the response through associateTxContext and
 * writes any return value to the response stream. The second invoke takes the same ids with the
 * arguments already in an Object array and returns the result directly. Both overloads share the
 * static Class fields, which classForName fills the first time an id needs them.
 */
package com.lormenia.contratacion.bup;

/**
 * Server-side skeleton that dispatches remote calls to the EJB object.
 */
public final class RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton {
   /**
    * Expected types handed to readObject and writeObject. Each field starts null, is set by
    * classForName on first use and is then reused. One field can serve several ids: for example,
    * personaClass is used for ids 5 and 7, and usuarioClass for ids 5, 6 and 7.
    */
   private static java.lang.Class datosNacimientoClass;
   private static java.lang.Class connectionClass;
   private static java.lang.Class usuarioClass;
   private static java.lang.Class vectorClass;
   private static java.lang.Class personaOrigenClass;
   private static java.lang.Class handleClass;
   private static java.lang.Class ejbObjectClass;
   private static java.lang.Class personaClass;
   private static java.lang.Class objectClass;
   private static java.lang.Class ejbHomeClass;

   /**
    * This method invokes the actual method on the bean
    */
   @Override
   public weblogic.rmi.spi.OutboundResponse invoke(int methodId, weblogic.rmi.spi.InboundRequest req,
      weblogic.rmi.spi.OutboundResponse res, java.lang.Object obj) throws java.lang.Exception {
      // Ids 0 to 10 each select one fixed method, and the second invoke overload uses the same
      // numbering. Ids 1 to 4 and 10 are the standard EJBObject operations. The others are
      // RegistroPersonaSession business methods.
      switch (methodId) {
         case 0: {
            java.sql.Connection tempConnection;
            com.lormenia.bean.bup.PersonaOrigen tempPersonaOrigen;

            // Read the arguments that were passed in
            try {
               weblogic.rmi.spi.MsgInput in = req.getMsgInput();
               // The conditional returns the cached Class when the field is set; otherwise it
               // loads the class by name and stores it in the field within the same expression.
               tempPersonaOrigen = (com.lormenia.bean.bup.PersonaOrigen) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.bup.PersonaOrigen")));
               // Arguments are read in the order the caller wrote them, PersonaOrigen first and
               // then Connection. Reading them in the other order would give each cast the wrong
               // object and fail with ClassCastException.
               tempConnection = (java.sql.Connection) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.connectionClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.connectionClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.connectionClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("java.sql.Connection")));

            } catch (java.io.IOException ex0) {
               // An IOException or ClassNotFoundException while reading becomes a
               // java.rmi.UnmarshalException. The bean method is never called in that case.
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex0);
            } catch (java.lang.ClassNotFoundException ex1) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex1);
            }

            // Invoke the bean method
            com.lormenia.bean.bup.PersonaOrigen tempPersonaOrigenResult = ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj)
                  .eliminaPersonaOrigen(tempPersonaOrigen, tempConnection);

            // This runs only after the bean method returns normally and before the result is
            // written. If the bean method throws, this step and the write are skipped and the
            // exception leaves invoke.
            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);

            weblogic.rmi.spi.MsgOutput out = res.getMsgOutput();

            // now write result
            try {
               // The result is written with PersonaOrigen as its declared type, matching the
               // return type of eliminaPersonaOrigen.
               out.writeObject(tempPersonaOrigenResult,
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.bup.PersonaOrigen")));
            } catch (java.io.IOException ex3) {
               // A write failure becomes a MarshalException. The bean method has already run by
               // this point, and nothing here undoes its effects.
               throw new java.rmi.MarshalException("error marshalling return", ex3);
            }
            break;
         }

         case 1: {
            // Ids 1 to 3 read no arguments; each calls the EJBObject method on obj directly.
            javax.ejb.EJBHome tempEJBHomeResult = ((javax.ejb.EJBObject) obj).getEJBHome();

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);

            weblogic.rmi.spi.MsgOutput out = res.getMsgOutput();

            // now write result
            try {
               out.writeObject(tempEJBHomeResult,
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.ejbHomeClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.ejbHomeClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.ejbHomeClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("javax.ejb.EJBHome")));
            } catch (java.io.IOException ex3) {
               throw new java.rmi.MarshalException("error marshalling return", ex3);
            }
            break;
         }

         case 2: {
            javax.ejb.Handle tempHandleResult = ((javax.ejb.EJBObject) obj).getHandle();

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);

            weblogic.rmi.spi.MsgOutput out = res.getMsgOutput();

            // now write result
            try {
               out.writeObject(tempHandleResult, RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.handleClass != null
                     ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.handleClass
                     : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.handleClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                           .classForName("javax.ejb.Handle")));
            } catch (java.io.IOException ex3) {
               throw new java.rmi.MarshalException("error marshalling return", ex3);
            }
            break;
         }

         case 3: {
            // getPrimaryKey returns Object, so Object is also the declared type used when the
            // result is written.
            java.lang.Object tempObjectResult = ((javax.ejb.EJBObject) obj).getPrimaryKey();

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);

            weblogic.rmi.spi.MsgOutput out = res.getMsgOutput();

            // now write result
            try {
               out.writeObject(tempObjectResult, RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.objectClass != null
                     ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.objectClass
                     : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.objectClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                           .classForName("java.lang.Object")));
            } catch (java.io.IOException ex3) {
               throw new java.rmi.MarshalException("error marshalling return", ex3);
            }
            break;
         }

         case 4: {
            javax.ejb.EJBObject tempEJBObject;
            boolean tempboolean;

            // Read the arguments that were passed in
            try {
               weblogic.rmi.spi.MsgInput in = req.getMsgInput();
               // Id 4 reads a single EJBObject and compares it with obj through isIdentical.
               tempEJBObject = (javax.ejb.EJBObject) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.ejbObjectClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.ejbObjectClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.ejbObjectClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("javax.ejb.EJBObject")));

            } catch (java.io.IOException ex0) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex0);
            } catch (java.lang.ClassNotFoundException ex1) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex1);
            }

            // Invoke the bean method
            tempboolean = ((javax.ejb.EJBObject) obj).isIdentical(tempEJBObject);

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);

            // The boolean result is written as a primitive through DataOutput rather than as an
            // object, so the reading side has to use readBoolean to get it back.
            weblogic.rmi.spi.MsgOutput out = res.getMsgOutput();

            // now write result
            try {
               ((java.io.DataOutput) out).writeBoolean(tempboolean);
            } catch (java.io.IOException ex3) {
               throw new java.rmi.MarshalException("error marshalling return", ex3);
            }
            break;
         }

         case 5: {
            com.lormenia.bean.bup.Persona tempPersona;
            com.lormenia.bean.Usuario tempUsuario;

            // Read the arguments that were passed in
            try {
               weblogic.rmi.spi.MsgInput in = req.getMsgInput();
               // Ids 5 and 7 read the same two arguments, Persona and then Usuario. They differ
               // only in the method called and the type written back: Vector for id 5 and Persona
               // for id 7.
               tempPersona = (com.lormenia.bean.bup.Persona) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.bup.Persona")));
               tempUsuario = (com.lormenia.bean.Usuario) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.Usuario")));

            } catch (java.io.IOException ex0) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex0);
            } catch (java.lang.ClassNotFoundException ex1) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex1);
            }

            // Invoke the bean method
            java.util.Vector tempVectorResult = ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj)
                  .modificaPersona(tempPersona, tempUsuario);

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);

            weblogic.rmi.spi.MsgOutput out = res.getMsgOutput();

            // now write result
            try {
               // modificaPersona returns a Vector, which is written with Vector as its declared
               // type.
               out.writeObject(tempVectorResult, RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.vectorClass != null
                     ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.vectorClass
                     : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.vectorClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                           .classForName("java.util.Vector")));
            } catch (java.io.IOException ex3) {
               throw new java.rmi.MarshalException("error marshalling return", ex3);
            }
            break;
         }

         case 6: {
            com.lormenia.ods.bup.model.actualizacion.DatosNacimiento tempDatosNacimiento;
            boolean tempboolean;
            boolean tempboolean1;
            boolean tempboolean2;
            com.lormenia.bean.Usuario tempUsuario;

            // Read the arguments that were passed in
            try {
               weblogic.rmi.spi.MsgInput in = req.getMsgInput();
               // Id 6 reads five values in a fixed order: DatosNacimiento, three booleans and a
               // Usuario.
               tempDatosNacimiento = (com.lormenia.ods.bup.model.actualizacion.DatosNacimiento) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.datosNacimientoClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.datosNacimientoClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.datosNacimientoClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.ods.bup.model.actualizacion.DatosNacimiento")));
               // The three flags arrive as primitive booleans between the two objects. They are
               // passed to persisteDatosNacimientoVerificados in the same order they were read.
               tempboolean = ((java.io.DataInput) in).readBoolean();
               tempboolean1 = ((java.io.DataInput) in).readBoolean();
               tempboolean2 = ((java.io.DataInput) in).readBoolean();
               tempUsuario = (com.lormenia.bean.Usuario) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.Usuario")));

            } catch (java.io.IOException ex0) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex0);
            } catch (java.lang.ClassNotFoundException ex1) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex1);
            }

            // Invoke the bean method
            ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj).persisteDatosNacimientoVerificados(tempDatosNacimiento,
                  tempboolean, tempboolean1, tempboolean2, tempUsuario);

            // The method returns void, so nothing is written to the response stream after the
            // transaction context is associated.
            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);
            break;
         }

         case 7: {
            com.lormenia.bean.bup.Persona tempPersona;
            com.lormenia.bean.Usuario tempUsuario;

            // Read the arguments that were passed in
            try {
               weblogic.rmi.spi.MsgInput in = req.getMsgInput();
               tempPersona = (com.lormenia.bean.bup.Persona) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.bup.Persona")));
               tempUsuario = (com.lormenia.bean.Usuario) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.usuarioClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.Usuario")));

            } catch (java.io.IOException ex0) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex0);
            } catch (java.lang.ClassNotFoundException ex1) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex1);
            }

            // Invoke the bean method
            com.lormenia.bean.bup.Persona tempPersonaResult = ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj)
                  .registraPersona(tempPersona, tempUsuario);

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);

            weblogic.rmi.spi.MsgOutput out = res.getMsgOutput();

            // now write result
            try {
               out.writeObject(tempPersonaResult,
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.bup.Persona")));
            } catch (java.io.IOException ex3) {
               throw new java.rmi.MarshalException("error marshalling return", ex3);
            }
            break;
         }

         // Id 8 reads only a PersonaOrigen and calls the one-argument registraPersonaOrigen. Id 9
         // also reads a Connection and calls the two-argument overload.
         case 8: {
            com.lormenia.bean.bup.PersonaOrigen tempPersonaOrigen;

            // Read the arguments that were passed in
            try {
               weblogic.rmi.spi.MsgInput in = req.getMsgInput();
               tempPersonaOrigen = (com.lormenia.bean.bup.PersonaOrigen) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.bup.PersonaOrigen")));

            } catch (java.io.IOException ex0) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex0);
            } catch (java.lang.ClassNotFoundException ex1) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex1);
            }

            // Invoke the bean method
            ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj).registraPersonaOrigen(tempPersonaOrigen);

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);
            break;
         }

         case 9: {
            com.lormenia.bean.bup.PersonaOrigen tempPersonaOrigen;
            java.sql.Connection tempConnection;

            // Read the arguments that were passed in
            try {
               weblogic.rmi.spi.MsgInput in = req.getMsgInput();
               tempPersonaOrigen = (com.lormenia.bean.bup.PersonaOrigen) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.personaOrigenClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("com.lormenia.bean.bup.PersonaOrigen")));
               tempConnection = (java.sql.Connection) in.readObject(
                     RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.connectionClass != null
                           ? RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.connectionClass
                           : (RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel.connectionClass = RegistroPersonaSessionBean_h6brmu_EOImpl_WLSkel
                                 .classForName("java.sql.Connection")));

            } catch (java.io.IOException ex0) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex0);
            } catch (java.lang.ClassNotFoundException ex1) {
               throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex1);
            }

            // Invoke the bean method
            ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj).registraPersonaOrigen(tempPersonaOrigen, tempConnection);

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);
            break;
         }

         // remove takes no arguments and returns nothing, so the only remaining step is
         // associating the transaction context.
         case 10: {
            ((javax.ejb.EJBObject) obj).remove();

            weblogic.rmi.internal.BasicServerRef.associateTxContext(req, res);
            break;
         }

         default:
            // Any id outside 0 to 10, including a negative one, ends here with an
            // UnmarshalException naming the id, for example "Method identifier [11] out of range".
            throw new java.rmi.UnmarshalException(
                  new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
      }
      // The response object passed in is returned, now holding whatever was written to its output
      // stream.
      return res;
   }

   /**
    * Loads a class by name for the lazily filled Class fields. A missing class is rethrown as
    * NoClassDefFoundError, which is an Error, so the conditional expressions that call this need
    * no checked-exception handling.
    */
   static java.lang.Class classForName(java.lang.String nm) {
      try {
         return java.lang.Class.forName(nm);
      } catch (java.lang.ClassNotFoundException e) {
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * This method invokes the actual method on the bean
    */
   @Override
   public java.lang.Object invoke(int methodId, java.lang.Object[] args, java.lang.Object obj) throws java.lang.Exception {
      // Uses the same id numbering as the stream-based invoke. Here the arguments come as an
      // Object array in parameter order, and no stream or transaction-context step is involved.
      switch (methodId) {
         case 0: {
            // Arguments are cast only at the call, so an argument of the wrong type surfaces as a
            // ClassCastException before the bean method runs.
            return ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj)
                  .eliminaPersonaOrigen((com.lormenia.bean.bup.PersonaOrigen) args[0], (java.sql.Connection) args[1]);
         }

         case 1: {
            return ((javax.ejb.EJBObject) obj).getEJBHome();
         }

         case 2: {
            return ((javax.ejb.EJBObject) obj).getHandle();
         }

         case 3: {
            return ((javax.ejb.EJBObject) obj).getPrimaryKey();
         }

         case 4: {
            // The primitive result of isIdentical is boxed into a Boolean because this overload
            // returns Object.
            return new java.lang.Boolean(((javax.ejb.EJBObject) obj).isIdentical((javax.ejb.EJBObject) args[0]));
         }

         case 5: {
            return ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj).modificaPersona((com.lormenia.bean.bup.Persona) args[0],
                  (com.lormenia.bean.Usuario) args[1]);
         }

         // The three boolean parameters arrive boxed in args[1] to args[3] and are unboxed here. A
         // null in any of those slots throws NullPointerException before the bean method is
         // reached.
         case 6: {
            ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj).persisteDatosNacimientoVerificados(
                  (com.lormenia.ods.bup.model.actualizacion.DatosNacimiento) args[0], ((java.lang.Boolean) args[1]).booleanValue(),
                  ((java.lang.Boolean) args[2]).booleanValue(), ((java.lang.Boolean) args[3]).booleanValue(),
                  (com.lormenia.bean.Usuario) args[4]);
            // Void methods such as this one, and ids 8, 9 and 10, return null.
            return null;
         }

         case 7: {
            return ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj).registraPersona((com.lormenia.bean.bup.Persona) args[0],
                  (com.lormenia.bean.Usuario) args[1]);
         }

         case 8: {
            ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj)
                  .registraPersonaOrigen((com.lormenia.bean.bup.PersonaOrigen) args[0]);
            return null;
         }

         case 9: {
            ((com.lormenia.contratacion.bup.RegistroPersonaSession) obj).registraPersonaOrigen((com.lormenia.bean.bup.PersonaOrigen) args[0],
                  (java.sql.Connection) args[1]);
            return null;
         }

         case 10: {
            ((javax.ejb.EJBObject) obj).remove();
            return null;
         }

         default:
            // Ids outside 0 to 10 fail with the same message format as the stream-based overload.
            throw new java.rmi.UnmarshalException(
                  new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
      }
   }

}
