import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

//QuickProblemTesters provide a framework for testing individual problems.
public abstract class QuickProblemTester
{
   //You should fill in the path name of the directory that you expect to
   //turn in code into.
   private static final String OUTPUTPATH = "T:\\Turnin-408\\Practice";
   
   
   public abstract void generateCasesAndRun(); 
   //should create test cases and call runAllTestCases()
   
   
   public abstract String runTestCase(); 
   //should run a test case and return a string describing what failed, or 
   //null if everything worked.
   
   public abstract String describeParameters(); 
   //should return a string describing the inputs and outputs of the problem
   
   public abstract String problemName();
   //should return the name of this problem, it can be used to make student 
   //work records more helpful
   
   public void runAllTestCases(QuickProblemTester[] TestCases)
   {
      System.out.println(
            "This should only be run when you are absolutly sure your code works correctly.");
      System.out.println("Problems found by this tester will negatively affect your grade.");
      System.out.println("Are you sure you want to run this tester?");
      Scanner sc = new Scanner(System.in);
      String answer = sc.nextLine();
      // An empty line would make substring throw, and "" never equals "y", so no cases run.
      String firstLetter = answer.isEmpty() ? "" : answer.substring(0,1);
      // Any answer starting with y or Y runs the cases.
      if(firstLetter.compareToIgnoreCase("y")==0)
      {
         boolean failurenoted = false;
         for(int i=0; i < TestCases.length; i++)
         {
            // After the first failure the remaining cases are skipped, so a run writes at most one
            // N record.
            if(!failurenoted)
            {
               try
               {
            	  // problemName() below is called on this tester, not on the case.
            	  String result = TestCases[i].runTestCase();
                  if(result != null)
                  {
                     failurenoted = true;
                     studentWorkRecord("QuickProblemTester",problemName(),"N",OUTPUTPATH);
                     System.out.println(result);
                     System.out.println(TestCases[i].describeParameters());
                  }
               }
               catch(Exception e)
               {
            	   // A case that throws counts as a failure and is recorded as N.
            	   failurenoted = true;
            	   studentWorkRecord("QuickProblemTester",problemName(),"N",OUTPUTPATH);
                   e.printStackTrace();
               }
            }
         }
         // Y is recorded only if every case returned null.
         if(!failurenoted)
         {
            if(studentWorkRecord("QuickProblemTester",problemName(),"Y",OUTPUTPATH))
            {
               System.out.println("The tester was run correctly");
            }
         }
      }
      
   }
   
   public static void runTester()
   {
	   
   }
   
   private static boolean studentWorkRecord(String assignmentName, String problemName,
           String success, String pathname)
      {
         String username = System.getProperty("user.name");
         String date = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss").format(new Date());
         // The timestamp to the second keeps file names distinct between runs.
         String fileName = "SWR-" + username + "-" + success + "-" + date +".txt";
         File directory = new File(pathname);
                 
         File fileToCreate = new File(directory.getAbsolutePath() + "\\" + fileName);
         Writer writer = null;
         // Any failure, such as a missing directory, is reported and false is returned.
         try 
         {
            // If the file already exists, nothing is written.
            if (fileToCreate.createNewFile())
            {
               writer = new BufferedWriter(new FileWriter(fileToCreate));
               writer.write(username+"\r\n");
               writer.write(date+"\r\n");
               writer.write(assignmentName+"\r\n");
               writer.write(problemName+"\r\n");
               writer.write(success+"\r\n");
            }
         } 
         catch (Exception e)
         {
            System.out.println("The student work record could not be written to "
                  + directory.getAbsolutePath() + ": " + e.getMessage());
            return false;
         }
         finally 
         {
            try 
            {
               if (writer != null)
               {
                  writer.close();
               }
            } 
            catch (IOException e) {}
         }
         return true;
      }
}
