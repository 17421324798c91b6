/*
 * Drives LimitAmplitudeTester through its console prompt and through runAllTestCases. Answers are
 * fed in through System.in, and everything printed to System.out and System.err is captured.
 * Before each test, the record files in the working directory are listed. takeNewRecords then
 * reads and deletes only the files that appeared since that listing, so each test sees just the
 * records its own run wrote. Each record holds the user name, a timestamp, the tester name, the
 * method name, and Y or N.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Runs the tester as a student would; the records land in the working directory, since the
//turn-in folder T:\Turnin-408\Practice does not exist here.
class LimitAmplitudeTesterTest
{
	private static final String RECORD_PREFIX = "T:\\Turnin-408\\Practice\\SWR-";

	private final PrintStream systemOut = System.out;
	private final PrintStream systemErr = System.err;
	private final InputStream systemIn = System.in;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private List<String> recordsBefore;

	@BeforeEach
	void captureOutput()
	{
		// The snapshot is taken before any output is redirected, so files from earlier runs are
		// never read or deleted.
		recordsBefore = recordNames();
		System.setOut(new PrintStream(printed, true));
		// This runs after setOut, so System.out is already the capture stream and error messages
		// land in printed too.
		System.setErr(System.out);
	}

	@AfterEach
	void restore() throws Exception
	{
		System.setOut(systemOut);
		System.setErr(systemErr);
		System.setIn(systemIn);
		// This clears any records a failed assertion left behind; the contents are discarded.
		takeNewRecords();
	}

	private static List<String> recordNames()
	{
		List<String> names = new ArrayList<>();
		for(String name : new File(".").list())
		{
			if(name.startsWith(RECORD_PREFIX))
				names.add(name);
		}
		return names;
	}

	//returns the contents of the records written since the test began, and deletes them
	private List<List<String>> takeNewRecords() throws Exception
	{
		List<List<String>> records = new ArrayList<>();
		for(String name : recordNames())
		{
			if(!recordsBefore.contains(name))
			{
				records.add(Files.readAllLines(Path.of(name)));
				Files.delete(Path.of(name));
			}
		}
		return records;
	}

	private static void answer(String line)
	{
		// Each call installs a fresh stream, and the trailing newline ends the line so a line
		// reader gets the answer.
		System.setIn(new ByteArrayInputStream((line+"\n").getBytes()));
	}

	@Test
	void answeringYesRunsTheCasesAndRecordsY() throws Exception
	{
		answer("y");
		LimitAmplitudeTester.main(new String[0]);

		assertTrue(printed.toString().contains("The tester was run correctly"), printed.toString());
		List<List<String>> records = takeNewRecords();
		assertEquals(1, records.size());
		List<String> lines = records.get(0);
		assertEquals(System.getProperty("user.name"), lines.get(0));
		assertTrue(lines.get(1).matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d\\.\\d\\d\\.\\d\\d"), lines.get(1));
		assertEquals(Arrays.asList("QuickProblemTester", "limitAmplitude", "Y"), lines.subList(2, 5));

		// started in a folder that takes no new files, even for root, the run is not reported as correct
		Process tester = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "LimitAmplitudeTester")
				.directory(new File("/proc")).redirectErrorStream(true).start();
		// Closing stdin after the answer gives the child process end of input, so it cannot wait
		// for more.
		tester.getOutputStream().write("y\n".getBytes());
		tester.getOutputStream().close();
		// Reading blocks until the child closes its output, which happens when it exits.
		String output = new String(tester.getInputStream().readAllBytes());
		assertTrue(output.contains("The student work record could not be written"), output);
		assertFalse(output.contains("The tester was run correctly"), output);
	}

	@Test
	void decliningRunsNoCaseAndRecordsNothing() throws Exception
	{
		// Both a plain "n" and an empty line count as declining.
		for(String line : new String[] {"n", ""})
		{
			answer(line);
			LimitAmplitudeTester.main(new String[0]);
		}

		assertFalse(printed.toString().contains("The tester was run correctly"));
		assertTrue(takeNewRecords().isEmpty());
	}

	@Test
	void theFirstFailingCaseIsReportedAndRecordedAsN() throws Exception
	{
		// In the passing case, {16} with limit 15 is clamped to {15} and one sample changes, so
		// both expectations hold.
		QuickProblemTester passing = new LimitAmplitudeTester(new int[] {16}, 15, new int[] {15}, 1);
		QuickProblemTester wrongSample = new LimitAmplitudeTester(new int[] {16}, 15, new int[] {14}, 1);
		// -34 is within limit 34, so the count is 0, not 1. Because "Incorrect value returned"
		// must not appear, the run has to stop at wrongSample.
		QuickProblemTester wrongCount = new LimitAmplitudeTester(new int[] {-34}, 34, new int[] {-34}, 1);
		answer("y");
		new LimitAmplitudeTester().runAllTestCases(new QuickProblemTester[] {passing, wrongSample, wrongCount});

		String output = printed.toString();
		assertTrue(output.contains("Element 0 of sample array incorrect.  Expected 14, found 15"), output);
		assertTrue(output.contains("Sample array={16}, limit=15"), output);
		assertFalse(output.contains("Incorrect value returned"), output);
		assertFalse(output.contains("The tester was run correctly"), output);
		List<List<String>> records = takeNewRecords();
		assertEquals(1, records.size());
		assertEquals(Arrays.asList("limitAmplitude", "N"), records.get(0).subList(3, 5));

		// a case whose fields are unset throws, which counts as a failure too
		answer("y");
		new LimitAmplitudeTester().runAllTestCases(new QuickProblemTester[] {new LimitAmplitudeTester()});

		records = takeNewRecords();
		assertEquals(1, records.size());
		assertEquals("N", records.get(0).get(4));
	}

	@Test
	void aWrongCountIsReportedBeforeWrongSamples()
	{
		// Sound returns 1 and changes the sample to 15, so both checks fail, yet only the count
		// message is returned.
		String result = new LimitAmplitudeTester(new int[] {16}, 15, new int[] {16}, 0).runTestCase();

		assertEquals("Incorrect value returned. Expected 0, returned 1", result);
	}
}
