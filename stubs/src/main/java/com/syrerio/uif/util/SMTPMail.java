// Replacement of the missing com.syrerio.uif framework (stubs/): a small SMTP client. sendit()
// tries the servers in the order they were added (a server may be "host:port") and delivers
// the message through the first that takes it.
package com.syrerio.uif.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Vector;

public class SMTPMail {

   private static final int TIMEOUT = 10000;

   private String ivTo;
   private String ivFrom;
   private String ivMessage = "";
   private boolean ivLogging = false;
   private Vector ivServers = new Vector();

   public SMTPMail(String to, String from) {
      ivTo = to;
      ivFrom = (from == null) ? "" : from;
   }

   /** Adds a server to try; empty names are left out. */
   public void addServer(String host) {
      if (host != null && host.trim().length() > 0)
         ivServers.addElement(host.trim());
   }

   /** @return this machine's host name, or "localhost" when it has none */
   public String determineLocalHostName() {
      try {
         return InetAddress.getLocalHost().getHostName();
      }
      catch (UnknownHostException ex) {
         return "localhost";
      }
   }

   /** Logs the dialogue with the server on System.out. */
   public void loggingEnabled(boolean enabled) {
      ivLogging = enabled;
   }

   /** The message: header lines from "Subject: " on, a blank line, the text. */
   public void setMessage(String message) {
      ivMessage = message;
   }

   /**
    * Delivers the message through the first server that takes it.
    * @throws IOException the failure of the last server tried (UnknownHostException when it
    *         could not be found), or when there is no server
    */
   public void sendit() throws IOException {
      IOException failure = new IOException("No SMTP server to send the mail to");
      for (int i = 0; i < ivServers.size(); i++) {
         try {
            send((String)ivServers.elementAt(i));
            return;
         }
         catch (IOException ex) {
            failure = ex;
            log("-- " + ivServers.elementAt(i) + ": " + ex);
         }
      }
      throw failure;
   }

   private void send(String server) throws IOException {
      int colon = server.lastIndexOf(':');
      String host = (colon > 0) ? server.substring(0, colon) : server;
      int port = (colon > 0) ? Integer.parseInt(server.substring(colon + 1)) : 25;
      Socket socket = new Socket();
      try {
         socket.connect(new InetSocketAddress(InetAddress.getByName(host), port), TIMEOUT);
         socket.setSoTimeout(TIMEOUT);
         BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "8859_1"));
         Writer out = new OutputStreamWriter(socket.getOutputStream(), "8859_1");
         expect(in, "220");
         command(out, in, "HELO " + determineLocalHostName(), "250");
         command(out, in, "MAIL FROM:<" + ivFrom + ">", "250");
         command(out, in, "RCPT TO:<" + ivTo + ">", "25");
         command(out, in, "DATA", "354");
         String[] lines = ("From: " + ivFrom + "\r\nTo: " + ivTo + "\r\n" + ivMessage).split("\r?\n", -1);
         for (int i = 0; i < lines.length; i++)
            out.write((lines[i].startsWith(".") ? "." : "") + lines[i] + "\r\n");
         command(out, in, ".", "250");
         command(out, in, "QUIT", "221");
      }
      finally {
         socket.close();
      }
   }

   private void command(Writer out, BufferedReader in, String line, String reply) throws IOException {
      log("> " + line);
      out.write(line + "\r\n");
      out.flush();
      expect(in, reply);
   }

   // reads the server's reply (the last line of a multi-line one) and checks its code
   private void expect(BufferedReader in, String reply) throws IOException {
      String line;
      do {
         line = in.readLine();
         if (line == null)
            throw new IOException("SMTP server closed the connection");
         log("< " + line);
      } while (line.length() > 3 && line.charAt(3) == '-');
      if (!line.startsWith(reply))
         throw new IOException("SMTP server answered: " + line);
   }

   private void log(String line) {
      if (ivLogging)
         System.out.println(line);
   }
}
